package cn.belriria.core.sybelia.domain_layer;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import cn.belriria.core.sybelia.error_bean.SimpleException;

/**
 * 对应于每个net request/respond domain bean的帮助类.
 */
public abstract class IDomainBeanHelper<NetRequestBean, NetRespondBean> {

    /**
     * 返回与此辅助类相对应的相关类名称.
     *
     * @param classSuffix 相关类的类名后缀(例如"NetRespondBean").
     *
     * @return 返回相对应的类名称.
     */
    private String getClassName(String classSuffix) throws Exception{
        //  The name of the current helper class.
        String helperClassSimpleName = getClass().getSimpleName();
        // The helper's name must contain "DomainBeanHelper"; the text before it is the prefix for
        // the related classes. For example, "LoginDomainBeanHelper" gives the prefix "Login".
        int index = helperClassSimpleName.indexOf("DomainBeanHelper");
        if (index == -1) {
            throw new Exception("当前类命名不符合规则, 必须以 DomainBeanHelper 结尾.");
        }

        // NetRequestBean类的前缀.
        String domainBeanPrefix = helperClassSimpleName.substring(0, index);

        // 当前helper类的包名.
        String helperClassPackageName;
        // Related classes are looked up in the same package as the concrete helper subclass, not
        // in this package.
        index = getClass().getName().lastIndexOf(".");
        helperClassPackageName = getClass().getName().substring(0, index);

        // For example, a.b.LoginDomainBeanHelper with the suffix "NetRespondBean" gives
        // "a.b.LoginNetRespondBean".
        return helperClassPackageName + "." + domainBeanPrefix + classSuffix;
    }

    /**
     * 通过反射得到与此辅助类对应的 ParseNetRequestBeanToDD 对象.
     *
     * @return IParseNetRequestDomainBeanToDataDictionary对象, 找不到对应的类时返回 null.
     * @throws Exception
     */
    public IParseNetRequestDomainBeanToDataDictionary<NetRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction()
            throws Exception {
        IParseNetRequestDomainBeanToDataDictionary<NetRequestBean> parseNetRequestBeanToDD = null;

        // 查找对应的 ParseNetRequestBeanToDD 类.
        Class parseNetRequestDomainBeanToDDClass;
        // A missing parser class is allowed and yields null, so callers must handle null. A badly
        // named helper still throws from getClassName.
        try {
            parseNetRequestDomainBeanToDDClass = Class.forName(getClassName("ParseNetRequestBeanToDD"));
        } catch (ClassNotFoundException e) {
            // 旧的命名: XxxParseNetRequestDomainBeanToDD
            try {
                parseNetRequestDomainBeanToDDClass = Class.forName(getClassName("ParseNetRequestDomainBeanToDD"));
            } catch (ClassNotFoundException e2) {
                return parseNetRequestBeanToDD;
            }
        }

        try {
            // This needs an accessible no-arg constructor. A class that does not implement the
            // interface also fails here, and the original cause is dropped.
            parseNetRequestBeanToDD = (IParseNetRequestDomainBeanToDataDictionary<NetRequestBean>)
                    parseNetRequestDomainBeanToDDClass.newInstance();
        } catch (Exception e) {
            throw new Exception("反射 DomainBeanHelper 失败.");
        }
        return parseNetRequestBeanToDD;
    }

    /**
     * 获取网络请求的特殊url路径.
     *
     * @param netRequestDomainBean NetRequestBean.
     *
     * @return 针对 NetRespondBean 的简单特殊路径.
     */
    public abstract String specialUrlPath(NetRequestBean netRequestDomainBean);

    /**
     * 获取网络请求时使用的HTTP方法.
     *
     * @param netRequestDomainBean NetRequestBean.
     *
     * @return HTTP方法.
     */
    public abstract String httpMethod(NetRequestBean netRequestDomainBean);

    /**
     * 反射 DomainBeanHelper 以得到 NetRespondBean 的类.
     *
     * @return NetRespondBean class.
     * @throws Exception
     */
    public Class<NetRespondBean> netRespondBeanClass()
            throws Exception {

        // 解析 netRespondBeanClassName.
        Class netRespondBeanClass;
        try {
            // Unlike the request parser, a missing respond bean class is an error. The generic
            // type of the returned class is not checked.
            netRespondBeanClass = Class.forName(getClassName("NetRespondBean"));
        } catch (ClassNotFoundException e) {
            throw new Exception("当前 DomainBeanHelper 找不到与其对应的 NetRespondBean.");
        }
        return netRespondBeanClass;
    }

    /**
     * NetRespondBean的有效性测试.
     *
     * @param netRespondBean 需要测试的数据.
     *
     * @throws SimpleException the exception.
     */
    public void netRespondBeanValidityTest(NetRespondBean netRespondBean) throws SimpleException {
    }

    /**
     * 完成 NetRespondBean 的实例化后可用来为 NetRespondBean 补充一些数据.
     *
     * @param netRequestBean 当前请求时传入的 NetRequestBean.
     * @param netRespondBean 实例化后的 NetRespondBean.
     *
     */
    public void netRespondBeanComplement(NetRequestBean netRequestBean, NetRespondBean netRespondBean) {
    }
}
