/*
 * Turns a feedback request bean into the string parameter map sent with the request. It rejects a
 * bean that has neither text nor images, and it flattens the attached photos into one
 * comma-separated field of their server-side ids.
 */
package core_lib.domainbean_model.Feedback;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import cn.belriria.core.utils.local_photo_query.LocalPhoto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FeedbackParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<FeedbackNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(FeedbackNetRequestBean netRequestBean) throws Exception {
        // Only both missing at once is an error, so text alone or images alone passes.
        if (TextUtils.isEmpty(netRequestBean.getText()) && netRequestBean.getImageList().size() <= 0) {
            throw new Exception("text 和 imageList 不能同时为空!");
        }

        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(netRequestBean.getText())) {
            params.put("text", netRequestBean.getText());
        }

        // The list is pre-sized to the photo count and keeps list order, so photos with server ids
        // 7 and 9 become "7,9".
        List<String> imageList = new ArrayList<>(netRequestBean.getImageList().size());
        for (LocalPhoto localPhoto : netRequestBean.getImageList()) {
            imageList.add(localPhoto.getPhotoIdFromServer());
        }


        if (imageList.size() > 0) {
            String images = TextUtils.join(",", imageList);
            params.put("imageList", images);
        }

        return params;
    }
}
