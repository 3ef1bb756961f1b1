/*
 * Supplies fixed settings for wearing an achievement: path segment wearachievement sent with POST;
 * the request bean carries no fields.
 */
package core_lib.domainbean_model.WearAchievement;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public class WearAchievementDomainBeanHelper extends IDomainBeanHelper<WearAchievementNetRequestBean, WearAchievementNetRespondBean> {
    @Override
    public String specialUrlPath(WearAchievementNetRequestBean netRequestBean) {
        return "wearachievement";
    }

    @Override
    public String httpMethod(WearAchievementNetRequestBean netRequestBean) {
        return "POST";
    }
}
