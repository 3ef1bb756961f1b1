/*
 * Builds the parameters for deleting a guestbook entry, sending messageBoardMasterId and
 * guestbookId taken straight from the bean.
 */
package core_lib.domainbean_model.DeleteGuestBook;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public class DeleteGuestBookParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<DeleteGuestBookNetRequestBean> {

    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(DeleteGuestBookNetRequestBean netRequestBean) throws Exception {
        // Both ids must be non-empty strings; a null or "" value throws before the map is made,
        // and messageBoardMasterId is checked first.
        if(TextUtils.isEmpty(netRequestBean.getMessageBoardMasterId())) throw new Exception("messageBoardMasterId 不能为空!");
        if(TextUtils.isEmpty(netRequestBean.getGuestbookId())) throw new Exception("guestbookId 不能为空!");

        final Map<String,String> requestDataDictionary = new HashMap<String,String>();
        // The checked strings go into the map unchanged, under keys that match the bean's getter
        // names.
        requestDataDictionary.put("messageBoardMasterId",netRequestBean.getMessageBoardMasterId());
        requestDataDictionary.put("guestbookId",netRequestBean.getGuestbookId());

        return requestDataDictionary;
    }
}
