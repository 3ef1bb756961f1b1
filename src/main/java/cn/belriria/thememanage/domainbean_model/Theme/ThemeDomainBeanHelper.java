/*
 * Supplies the request settings and response check for fetching the latest theme version. The URL
 * comes from the theme manager singleton and the method is always GET. A response that reports a
 * theme must carry both a version and a download URL, or a Server_LostCoreField error is raised.
 */
package cn.belriria.thememanage.domainbean_model.Theme;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;
import cn.belriria.core.sybelia.error_bean.ErrorCodeEnum;
import cn.belriria.core.sybelia.error_bean.SimpleException;
import cn.belriria.thememanage.BelriRiaThemeManage;

public final class ThemeDomainBeanHelper extends IDomainBeanHelper<ThemeNetRequestBean,ThemeNetRespondBean>{


    @Override
    public String specialUrlPath(ThemeNetRequestBean netRequestBean) {
        return BelriRiaThemeManage.getInstance.getRequestThemeLatestVersionUrl();
    }

    @Override
    public String httpMethod(ThemeNetRequestBean netRequestBean) {
        return "GET";
    }

    @Override
    public void netRespondBeanValidityTest(ThemeNetRespondBean netRespondBean) throws SimpleException {
        // Responses without a theme pass unchecked. The version is tested first, so when both
        // fields are empty only its message is reported.
        if(netRespondBean.isHasTheme()){
            String error = null;

            if(TextUtils.isEmpty(netRespondBean.getThemeVersion())){
                error = "服务器返回的数据中, 丢失关键字段 themeVersion.";
            }else if(TextUtils.isEmpty(netRespondBean.getThemeDownloadUrl())){
                error = "服务器返回的数据中, 丢失关键字段 themeDownloadUrl.";
            }

            if(error != null){
                throw new SimpleException(ErrorCodeEnum.Server_LostCoreField.getCode() , error);
            }
        }
    }
}
