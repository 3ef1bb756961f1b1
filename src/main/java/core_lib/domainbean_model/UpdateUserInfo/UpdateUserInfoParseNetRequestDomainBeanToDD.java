/*
 * Validates an update-user-info request bean and flattens it into a string parameter map.
 * Nickname, gender and birthday are required, and icon and invitation code are added only when
 * non-empty. A missing required field throws an Exception before the map is built.
 */
package core_lib.domainbean_model.UpdateUserInfo;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class UpdateUserInfoParseNetRequestDomainBeanToDD  implements IParseNetRequestDomainBeanToDataDictionary<UpdateUserInfoNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(UpdateUserInfoNetRequestBean netRequestBean) throws Exception {

        // TextUtils.isEmpty rejects both a null nickname and a zero-length one.
        if (TextUtils.isEmpty(netRequestBean.getNickname())) {
            throw new Exception("nickname 不能为空!");
        }

        if (netRequestBean.getUserGender() == null) {
            throw new Exception("userGender 不能为空!");
        }

        if (netRequestBean.getUserBirthday() == null) {
            throw new Exception("userBirthday 不能为空!");
        }

        Map<String, String> params = new HashMap<>();

        params.put("nickname", netRequestBean.getNickname());
        // The "" + prefix turns the gender code and the birthday's getTimeInMillis value into
        // decimal text, so a code of 1 becomes "1".
        params.put("userGender", "" + netRequestBean.getUserGender().getCode());
        params.put("userBirthday", "" + netRequestBean.getUserBirthday().getTimeInMillis());

        // Optional fields that are empty are left out of the map entirely rather than sent as
        // empty strings.
        if (!TextUtils.isEmpty(netRequestBean.getUserIcon())) {
            params.put("userIcon", netRequestBean.getUserIcon());
        }

        if (!TextUtils.isEmpty(netRequestBean.getInvitationCode())) {
            params.put("invitationCode", netRequestBean.getInvitationCode());
        }
        return params;
    }
}
