/*
 * Gathers in one object every per-step function that the IEngineHelper base declares: packing post
 * data, unpacking and validating the raw response, reading its validity data, parsing it into a
 * respond bean, joining the full URL, adding public params and custom headers, and caching. Each
 * getter returns a field instead of constructing a new object, so every call on one instance
 * yields the same object. The only outside input is the cache given to the constructor; every
 * other function is fixed here.
 */
package core_lib.engine_helper;

import cn.belriria.core.sybelia.engine_helper.IEngineHelper;
import cn.belriria.core.sybelia.engine_helper.interfaces.ICacheNetRespondBean;
import cn.belriria.core.sybelia.engine_helper.interfaces.ICustomHttpHeaders;
import cn.belriria.core.sybelia.engine_helper.interfaces.IGetServerResponseDataValidityData;
import cn.belriria.core.sybelia.engine_helper.interfaces.INetRequestPublicParams;
import cn.belriria.core.sybelia.engine_helper.interfaces.INetResponseRawEntityDataUnpack;
import cn.belriria.core.sybelia.engine_helper.interfaces.IParseNetResponseDataToNetRespondBean;
import cn.belriria.core.sybelia.engine_helper.interfaces.IPostDataPackage;
import cn.belriria.core.sybelia.engine_helper.interfaces.IServerResponseDataValidityTest;
import cn.belriria.core.sybelia.engine_helper.interfaces.ISpliceFullUrlByDomainBeanSpecialPath;

import core_lib.engine_helper.project.CustomHttpHeaders;
import core_lib.engine_helper.project.GetServerResponseDataValidityData;
import core_lib.engine_helper.project.NetRequestPublicParams;
import core_lib.engine_helper.project.NetResponseRawEntityDataUnpackForOkHttp;
import core_lib.engine_helper.project.ParseNetResponseDataToNetRespondBean;
import core_lib.engine_helper.project.PostDataPackage;
import core_lib.engine_helper.project.ServerResponseDataValidityTest;
import core_lib.engine_helper.project.SpliceFullUrlByDomainBeanSpecialPath;

/**
 * 本 App 的网络引擎配置: core_lib.engine_helper.project 中的各个功能, 以及 App 的网络缓存.
 */
public class AppEngineHelper extends IEngineHelper {

    /**
     * Each function is created once when the helper is built and then shared by everything that
     * uses this helper, so any state these objects hold is shared as well. Swapping an
     * implementation means changing its field here.
     */
    private final IPostDataPackage postDataPackageFunction = new PostDataPackage();
    private final IParseNetResponseDataToNetRespondBean parseNetResponseDataToNetRespondBeanFunction = new ParseNetResponseDataToNetRespondBean();
    private final INetResponseRawEntityDataUnpack netResponseRawEntityDataUnpackFunction = new NetResponseRawEntityDataUnpackForOkHttp();
    private final IServerResponseDataValidityTest serverResponseDataValidityTestFunction = new ServerResponseDataValidityTest();
    private final IGetServerResponseDataValidityData getServerResponseDataValidityDataFunction = new GetServerResponseDataValidityData();
    private final ISpliceFullUrlByDomainBeanSpecialPath spliceFullUrlByDomainBeanSpecialPathFunction = new SpliceFullUrlByDomainBeanSpecialPath();
    private final INetRequestPublicParams netRequestPublicParamsFunction = new NetRequestPublicParams();
    private final ICustomHttpHeaders customHttpHeadersFunction = new CustomHttpHeaders();
    /**
     * Unlike the other functions, this one is not created here but supplied by the caller, who
     * owns it and may use it elsewhere too.
     */
    private final ICacheNetRespondBean cacheNetRespondBean;

    /**
     * @param cacheNetRespondBean App 的网络缓存 (每次请求成功后缓存 NetRespondBean)
     */
    public AppEngineHelper(ICacheNetRespondBean cacheNetRespondBean) {
        // The argument is stored without a null check, so a null cache comes back as null from
        // getCacheNetRespondBeanModelFunction.
        this.cacheNetRespondBean = cacheNetRespondBean;
    }

    @Override
    public IPostDataPackage postDataPackageFunction() {
        return postDataPackageFunction;
    }

    @Override
    public IParseNetResponseDataToNetRespondBean parseNetResponseDataToNetRespondBeanFunction() {
        return parseNetResponseDataToNetRespondBeanFunction;
    }

    @Override
    public INetResponseRawEntityDataUnpack netResponseRawEntityDataUnpackFunction() {
        return netResponseRawEntityDataUnpackFunction;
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
        return netRequestPublicParamsFunction;
    }

    @Override
    public ICustomHttpHeaders customHttpHeadersFunction() {
        return customHttpHeadersFunction;
    }

    @Override
    public ICacheNetRespondBean getCacheNetRespondBeanModelFunction() {
        return cacheNetRespondBean;
    }

    @Override
    public IGetServerResponseDataValidityData getServerResponseDataValidityDataFunction() {
        return getServerResponseDataValidityDataFunction;
    }
}
