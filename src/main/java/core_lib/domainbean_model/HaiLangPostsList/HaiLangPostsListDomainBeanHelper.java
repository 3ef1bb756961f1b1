/*
 * Routes the HaiLang posts list request to the fixed path hailangpostslist with HTTP GET; the
 * paging parameters are built by HaiLangPostsListParseNetRequestBeanToDD.
 */
package core_lib.domainbean_model.HaiLangPostsList;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class HaiLangPostsListDomainBeanHelper extends IDomainBeanHelper<HaiLangPostsListNetRequestBean, HaiLangPostsListNetRespondBean> {
    @Override
    public String specialUrlPath(HaiLangPostsListNetRequestBean netRequestBean) {
        return "hailangpostslist";
    }

    @Override
    public String httpMethod(HaiLangPostsListNetRequestBean netRequestBean) {
        return "GET";
    }
}
