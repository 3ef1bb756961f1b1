/*
 * Supplies the domain layer with what it needs for the launch-ad call. The URL path comes from the
 * SDK singleton, and the HTTP method is always PUT. A parsed response is rejected unless it
 * carries both a type and a non-empty url.
 */
package cn.belriria.adsdk.domainbean_model.AppLaunchAd;

import android.text.TextUtils;

import cn.belriria.adsdk.BelriRiaADSDK;
import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;
import cn.belriria.core.sybelia.error_bean.ErrorCodeEnum;
import cn.belriria.core.sybelia.error_bean.SimpleException;

public class AppLaunchAdDomainBeanHelper extends IDomainBeanHelper<AppLaunchAdNetRequestBean, AppLaunchAdNetRespondBean> {

    @Override
    public String specialUrlPath(AppLaunchAdNetRequestBean netRequestBean) {
        return BelriRiaADSDK.getInstance.getSpecialPath();
    }

    @Override
    public String httpMethod(AppLaunchAdNetRequestBean netRequestBean) {
        return "PUT";
    }

    @Override
    public void netRespondBeanValidityTest(AppLaunchAdNetRespondBean netRespondBean) throws SimpleException {
        // Only the first missing field is reported, and type is checked before url. A response
        // lacking both fields therefore reports type. The failure is thrown with the
        // Server_LostCoreField code.
        String errorMsg = null;
        if (netRespondBean.getType() == null) {
            errorMsg = "服务器返回的数据中, 丢失关键字段 type.";
        }
        else if (TextUtils.isEmpty(netRespondBean.getUrl())) {
            errorMsg = "服务器返回的数据中, 丢失关键字段 url.";
        }

        if (errorMsg != null) {
            throw new SimpleException(ErrorCodeEnum.Server_LostCoreField.getCode(), errorMsg);
        }
    }

}
