/*
 * Base for per-API helpers that find their companion classes by naming convention. The helper's
 * simple class name, up to "DomainBeanHelper", is used both as a package and as a class-name
 * prefix under core_lib.domainbean_model. From there the request-to-map parser and the response
 * bean class are loaded by reflection. Subclasses supply the HTTP method and special URL path, and
 * may override the response check, response completion and Gson adapter hooks.
 */
package core_lib.sybelia.domain_layer;

import com.google.gson.TypeAdapterFactory;

import core_lib.domainbean_model.DomainBeanGsonTypeAdapterFactory;
import core_lib.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import core_lib.sybelia.error_bean.SimpleException;

public abstract class IDomainBeanHelper<NetRequestBean, NetRespondBean> {

    private String getClassName(String classSuffix) throws Exception {
        final String keyStr = "DomainBeanHelper";
        // indexOf finds the first occurrence of the key, and everything before it becomes the
        // prefix. For example, UpdateUserInfoDomainBeanHelper yields
        // core_lib.domainbean_model.UpdateUserInfo.UpdateUserInfoParseNetRequestDomainBeanToDD.
        int lastIndex = this.getClass().getSimpleName().indexOf(keyStr);
        if (lastIndex == -1) {
            throw new Exception("当前类命名不符合规则, 必须以 DomainBeanHelper 结尾.");
        }
        String firstPart = this.getClass().getSimpleName().substring(0, lastIndex);
        return "core_lib.domainbean_model." + firstPart + "." + firstPart + classSuffix;
    }

    public IParseNetRequestDomainBeanToDataDictionary<NetRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() throws Exception {
        Class<?> parseNetRequestDomainBeanToDDClass;
        try {
            parseNetRequestDomainBeanToDDClass = Class.forName(getClassName("ParseNetRequestDomainBeanToDD"));
        } catch (ClassNotFoundException e) {
            // A missing parser class is not treated as an error: null is returned, so callers must
            // handle a request that has no parser.
            return null;
        }
        try {
            // newInstance needs an accessible no-argument constructor, and any reflection failure
            // is replaced by a generic Exception that drops the original cause.
            IParseNetRequestDomainBeanToDataDictionary obj = (IParseNetRequestDomainBeanToDataDictionary) parseNetRequestDomainBeanToDDClass.newInstance();
            //noinspection unchecked
            return obj;
        } catch (Exception e) {
            throw new Exception("反射 DomainBeanHelper 失败.");
        }
    }

    /**
     * 获取 NetRespondBean 类
     */
    public Class<NetRespondBean> netRespondBeanClass() throws Exception {
        Class<?> netRespondClass;
        try {
           netRespondClass = Class.forName(getClassName("NetRespondBean"));
        } catch (ClassNotFoundException e) {
            // Unlike a missing parser, a missing response bean class is an error.
            throw new Exception("当前 DomainBeanHelper 找不到与其对应的 NetRespondBean.");
        }
        @SuppressWarnings("unchecked")
        Class<NetRespondBean> cc = (Class<NetRespondBean>) netRespondClass;
        return cc;
    }

    public abstract String httpMethod(NetRequestBean netRequestBean);           //生成 HTTP method
    public abstract String specialUrlPath(NetRequestBean netRequestBean);       //特殊URL

    /**
     * Does nothing by default, so every response passes unless a subclass throws SimpleException
     * here.
     */
    public void netRespondBeanValidityTest(NetRespondBean netRespondBean) throws SimpleException {
    }

    public void netRespondBeanComplement(NetRequestBean netRequestBean, NetRespondBean netRespondBean) {
    }

    public TypeAdapterFactory typeAdapterFactoryForGSON() throws Exception {
        return new DomainBeanGsonTypeAdapterFactory();
    }
}
