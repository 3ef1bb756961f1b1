/*
 * Builds the parameter map for replying to a guestbook entry, requiring both the entry id and a
 * non-empty reply text.
 */
package core_lib.domainbean_model.GuestBookReply;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public class GuestBookReplyParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<GuestBookReplyNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(GuestBookReplyNetRequestBean guestBookReplyNetRequestBean)
            throws Exception {
        // Both checks run before the map exists, so a caller never gets a partial map. A null or
        // empty id fails first even when the content is also missing.
        if (TextUtils.isEmpty(guestBookReplyNetRequestBean.getGuestbookId())) {
            throw new Exception("guestbookId 不能为空!");
        }
        if (TextUtils.isEmpty(guestBookReplyNetRequestBean.getContent())) {
            throw new Exception("content 不能为空!");
        }

        Map<String, String> params = new HashMap<>();
        params.put("guestbookId", guestBookReplyNetRequestBean.getGuestbookId());
        params.put("content", guestBookReplyNetRequestBean.getContent());

        return params;
    }
}
