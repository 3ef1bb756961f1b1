/*
 * Builds the paged parameter map for reading a user's guestbook from a required user id plus
 * offset and limit.
 */
package core_lib.domainbean_model.GuestBookList;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public class GuestBookListParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<GuestBookListNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(GuestBookListNetRequestBean guestBookListNetRequestBean)
            throws Exception {
        // Only the user id is validated, so the map is never returned without it.
        if (TextUtils.isEmpty(guestBookListNetRequestBean.getUserId())) {
            throw new Exception("userId 不能为空");
        }

        Map<String, String> params = new HashMap<>();
        params.put("userId", guestBookListNetRequestBean.getUserId());
        // Offset and limit pass through unchecked as text, so offset 0 and limit 15 are sent as
        // "0" and "15".
        params.put("offset", "" + guestBookListNetRequestBean.getOffset());
        params.put("limit", "" + guestBookListNetRequestBean.getLimit());

        return params;
    }
}
