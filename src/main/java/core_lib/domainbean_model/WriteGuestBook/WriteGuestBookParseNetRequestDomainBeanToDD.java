/*
 * Checks a guestbook-message request and returns a map with its "receiver" and "content" values.
 * Both must be non-null and non-empty. The receiver is checked first, so a request missing both
 * fields reports the receiver.
 */
package core_lib.domainbean_model.WriteGuestBook;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public class WriteGuestBookParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<WriteGuestBookNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(WriteGuestBookNetRequestBean writeGuestBookNetRequestBean) throws Exception {
        if (TextUtils.isEmpty(writeGuestBookNetRequestBean.getReceiver())) {
            throw new Exception("receiver 不能我空!");
        }
        if (TextUtils.isEmpty(writeGuestBookNetRequestBean.getContent())) {
            throw new Exception("content 不能为空!");
        }
        // Both values are copied as they are, with no trimming or length limit.
        Map<String, String> params = new HashMap<>();
        params.put("receiver", writeGuestBookNetRequestBean.getReceiver());
        params.put("content", writeGuestBookNetRequestBean.getContent());
        return params;
    }
}
