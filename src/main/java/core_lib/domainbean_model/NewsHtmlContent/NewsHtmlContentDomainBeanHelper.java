/*
 * Routes the news HTML request to the fixed path newshtmlcontent with GET. Neither method reads
 * the request bean.
 */
package core_lib.domainbean_model.NewsHtmlContent;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class NewsHtmlContentDomainBeanHelper extends IDomainBeanHelper<NewsHtmlContentNetRequestBean, NewsHtmlContentNetRespondBean> {
    @Override
    public String specialUrlPath(NewsHtmlContentNetRequestBean netRequestBean) {
        return "newshtmlcontent";
    }

    @Override
    public String httpMethod(NewsHtmlContentNetRequestBean netRequestBean) {
        return "GET";
    }
}
