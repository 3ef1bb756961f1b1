package cn.belriria.core.sybelia.engine_helper.interfaces;

/**
 * This joins the base URL and the bean's special path. How the slash between them is handled is up
 * to the implementation.
 */
public interface ISpliceFullUrlByDomainBeanSpecialPath {

    /**
     * Combine complete URL from the base URL and the special path of a domain bean.
     *
     * @param baseURL       base URL.
     * @param specialURLPath
     *                      Only the special request path for this single NetRespondBean.
     *
     * @return              Return Full URL.
     */
    String fullUrlByDomainBeanSpecialPath(String baseURL, String specialURLPath);


}
