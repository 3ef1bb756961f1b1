/*
 * Validates a password-reset request bean and flattens it into the parameter map. Phone, new
 * password and verifcode are all required and are checked in that order, so the first missing one
 * decides which exception is thrown.
 */
package core_lib.domainbean_model.ResetPassword;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import cn.belriria.core.utils.SimpleMD5Tools;

import java.util.HashMap;
import java.util.Map;

public final class ResetPasswordParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<ResetPasswordNetRequestBean>
{

    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary( ResetPasswordNetRequestBean netRequestDomainBean ) throws Exception
    {

        if( TextUtils.isEmpty( netRequestDomainBean.getPhone() ) )
        {
            throw new Exception( "phone 不能为空!" );
        }

        if( TextUtils.isEmpty( netRequestDomainBean.getNewpassword() ) )
        {
            // The message says password although the getter is getNewpassword, and an empty value
            // is rejected before getMd5 is ever called.
            throw new Exception( "password 不能为空!" );
        }

        if( TextUtils.isEmpty( netRequestDomainBean.getVerifcode() ) )
        {
            throw new Exception( "verifcode 不能为空!" );
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put( "phone", netRequestDomainBean.getPhone() );
        // The map gets the result of SimpleMD5Tools.getMd5 applied to the new password, not the
        // bean's value itself.
        params.put( "newpassword", SimpleMD5Tools.getMd5( netRequestDomainBean.getNewpassword() ) );
        params.put( "verifcode", netRequestDomainBean.getVerifcode() );

        return params;
    }

}
