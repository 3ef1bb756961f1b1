/*
 * Gives the network engine one shared set of helpers: parameter packing, response unpacking,
 * validity checks, URL joining, public parameters, headers, extraction of valid data, and parsing
 * JSON into response beans. Each helper is built once, when the enum constant is created, and the
 * same object is handed back on every call. Because those objects are shared by all callers, they
 * must hold no per-request state. Only the domain bean helper lookup builds something new per
 * call, by reflection on the request bean's class name. Caching is delegated to
 * CacheManageSingleton rather than kept in a field.
 */
package com.belratro.belriria.engine_helper;

import com.belratro.belriria.engine_helper.project.CacheManageSingleton;
import com.belratro.belriria.engine_helper.project.CustomHttpHeaders;
import com.belratro.belriria.engine_helper.project.GetServerResponseDataValidityData;
import com.belratro.belriria.engine_helper.project.NetRequestPublicParams;
import com.belratro.belriria.engine_helper.project.NetResponseRawEntityDataUnpackForOkHttp;
import com.belratro.belriria.engine_helper.project.ParseNetResponseDataToNetRespondBean;
import com.belratro.belriria.engine_helper.project.PostDataPackage;
import com.belratro.belriria.engine_helper.project.ServerResponseDataValidityTest;
import com.belratro.belriria.engine_helper.project.SpliceFullUrlByDomainBeanSpecialPath;

import sybelia.domain_layer.IDomainBeanHelper;
import sybelia.engine_helper.IEngineHelper;
import sybelia.engine_helper.interfaces.ICacheNetRespondBean;
import sybelia.engine_helper.interfaces.ICustomHttpHeaders;
import sybelia.engine_helper.interfaces.IGetServerResponseDataValidityData;
import sybelia.engine_helper.interfaces.INetRequestPublicParams;
import sybelia.engine_helper.interfaces.INetResponseRawEntityDataUnpack;
import sybelia.engine_helper.interfaces.IParseNetResponseDataToNetRespondBean;
import sybelia.engine_helper.interfaces.IPostDataPackage;
import sybelia.engine_helper.interfaces.IServerResponseDataValidityTest;
import sybelia.engine_helper.interfaces.ISpliceFullUrlByDomainBeanSpecialPath;

/**
 * The single constant getInstance is the instance, created once by the JVM when the enum is first
 * used.
 */
public enum  BandEngineHelperSingleton implements IEngineHelper {
    getInstance;

    /**
     * These final fields are created with the enum constant and then shared by every caller and
     * thread, so the helpers they hold must stay stateless.
     */
    private final IPostDataPackage netRequestParamsPackageFunction = new PostDataPackage();
    private final INetResponseRawEntityDataUnpack netResponseRawEntityDataUnpackFunctionForOkHttp = new NetResponseRawEntityDataUnpackForOkHttp();
    private final IServerResponseDataValidityTest serverResponseDataValidityTestFunction = new ServerResponseDataValidityTest();
    private final ISpliceFullUrlByDomainBeanSpecialPath spliceFullUrlByDomainBeanSpecialPathFunction = new SpliceFullUrlByDomainBeanSpecialPath();
    /**
     * Despite its name, this is the object returned by netRequestPublicParamsFunction.
     */
    private final INetRequestPublicParams domainBeanRequestPublicParamsFunction = new NetRequestPublicParams();
    private final ICustomHttpHeaders customHttpHeadersFunction = new CustomHttpHeaders();
    private final IGetServerResponseDataValidityData getServerResponseDataValidityDataFunction = new GetServerResponseDataValidityData();
    private final IParseNetResponseDataToNetRespondBean parseNetResponseDataToNetRespondBeanFunction = new ParseNetResponseDataToNetRespondBean();




    @Override
    public IPostDataPackage postDataPackageFunction() {
        return netRequestParamsPackageFunction;
    }

    @Override
    public INetResponseRawEntityDataUnpack netResponseRawEntityDataUnpackFunction() {
        return netResponseRawEntityDataUnpackFunctionForOkHttp;
    }

    @Override
    public IServerResponseDataValidityTest serverResponseDataValidityTestFunction() {
        return serverResponseDataValidityTestFunction;
    }

    @Override
    public ISpliceFullUrlByDomainBeanSpecialPath spliceFullUrlByDomainBeanSpecialPathFunction() {
        return spliceFullUrlByDomainBeanSpecialPathFunction;
    }



    @Override
    public INetRequestPublicParams netRequestPublicParamsFunction() {
        return domainBeanRequestPublicParamsFunction;
    }

    @Override
    public ICustomHttpHeaders customHttpHeadersFunction() {
        return customHttpHeadersFunction;
    }

    /**
     * Fails with a checked Exception in four cases: a null class, a name without "NetRequestBean",
     * no matching helper class, or a failed instantiation or cast.
     */
    @Override
    public IDomainBeanHelper<?, ?> getDomainBeanHelperByNetRequestBeanClass(Class netRequestBeanClass) throws Exception {
        if (netRequestBeanClass == null) {
            throw new Exception("入参 netRequestBeanClass 为空.");
        }

        // The prefix before the first "NetRequestBean" names the helper. For example,
        // LoginNetRequestBean gives prefix "Login" and loads
        // com.belratro.belriria.network_interface_model.Login.LoginDomainBeanHelper.
        String netRequestBeanClassName = netRequestBeanClass.getSimpleName();
        // indexOf finds the first occurrence, not a suffix, so "FooNetRequestBeanV2" still yields
        // prefix "Foo". A class named exactly "NetRequestBean" yields an empty prefix, and the
        // lookup below then fails.
        int index = netRequestBeanClassName.indexOf("NetRequestBean");
        if (index == -1) {
            throw new Exception("入参 netRequestBeanClass 命名不符合规则, 必须以 NetRequestBean 结尾.");
        }

        String requestBeanPackage = netRequestBeanClassName.substring(0, index);

        Class domainBeanHelperClass;
        try {
            // The prefix is used twice, as the package name and as the class-name prefix, so each
            // helper must live in a package named after its request bean.
            domainBeanHelperClass = Class.forName("com.belratro.belriria.network_interface_model." + requestBeanPackage + "." + requestBeanPackage + "DomainBeanHelper");
        } catch (ClassNotFoundException e) {
            throw new Exception("入参 netRequestBeanClass 找不到与其对应的 DomainBeanHelper.");
        }

        try {
            // newInstance needs an accessible no-argument constructor and returns a fresh helper
            // on every call. Because the cast is inside the try, a class that is not an
            // IDomainBeanHelper is also reported as a reflection failure.
            return (IDomainBeanHelper<?, ?>) domainBeanHelperClass.newInstance();
        } catch (Exception e) {
            throw new Exception("反射 DomainBeanHelper 失败.");
        }
    }

    @Override
    public ICacheNetRespondBean getCacheNetRespondBeanModelFunction() {
        // Returns the enum singleton directly instead of a field, so every caller gets the same
        // no-op cache.
        return CacheManageSingleton.getInstance;
    }



    @Override
    public IGetServerResponseDataValidityData getServerResponseDataValidityDataFunction() {
        return getServerResponseDataValidityDataFunction;
    }

    @Override
    public IParseNetResponseDataToNetRespondBean parseNetResponseDataToNetRespondBeanFunction() {
        return parseNetResponseDataToNetRespondBeanFunction;
    }
}
