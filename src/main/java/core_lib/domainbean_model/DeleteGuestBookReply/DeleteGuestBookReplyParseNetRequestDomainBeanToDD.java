/*
 * Builds the single parameter for deleting a guestbook reply: the guestbook id, passed unchanged.
 */
package core_lib.domainbean_model.DeleteGuestBookReply;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public class DeleteGuestBookReplyParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<DeleteGuestBookReplyNetRequestBean> {

        @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(DeleteGuestBookReplyNetRequestBean netRequestBean) throws Exception {
        // TextUtils.isEmpty rejects both null and "", so the map is only built when a guestbookId
        // is present.
        if(TextUtils.isEmpty(netRequestBean.getGuestbookId())) throw new Exception("guestbookId 不能为空!");

        final Map<String,String> requestDataDictionary = new HashMap<String,String>();
        requestDataDictionary.put("guestbookId",netRequestBean.getGuestbookId());

        return requestDataDictionary;
        }
        }
