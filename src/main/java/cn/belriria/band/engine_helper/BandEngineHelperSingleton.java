/*
 * Supplies the project's concrete collaborators to the IEngineHelper base: request-parameter
 * packaging, public parameters, custom headers, URL splicing, raw-response unpacking, validity
 * testing, data extraction, JSON-to-bean parsing and response caching. Each collaborator is
 * created once, when the single instance is built. It is held in a final field and handed back
 * unchanged by its accessor, so every caller of the same accessor shares one object. The shown
 * implementations keep no per-request state, except that the public-parameter builder reads SDK
 * settings each time it is called. Only the cache accessor hands out an enum constant rather than
 * a field.
 */
package cn.belriria.band.engine_helper;

import cn.belriria.band.engine_helper.project.CacheManageSingleton;
import cn.belriria.band.engine_helper.project.CustomHttpHeaders;
import cn.belriria.band.engine_helper.project.GetServerResponseDataValidityData;
import cn.belriria.band.engine_helper.project.NetRequestPublicParams;
import cn.belriria.band.engine_helper.project.NetResponseRawEntityDataUnpackForOkHttp;
import cn.belriria.band.engine_helper.project.ParseNetResponseDataToNetRespondBean;
import cn.belriria.band.engine_helper.project.PostDataPackage;
import cn.belriria.band.engine_helper.project.ServerResponseDataValidityTest;
import cn.belriria.band.engine_helper.project.SpliceFullUrlByDomainBeanSpecialPath;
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

/**
 * 此类主要用来配置 {@link cn.belriria.core.sybelia.engine_helper.IEngineHelper} 对应功能.
 *
 * 这里使用 单例模式, 不要修改.
 */
public class BandEngineHelperSingleton extends IEngineHelper {

	/**
	 * Created eagerly during class initialization, which the JVM performs once, so every
	 * getInstance call returns this same object without any locking.
	 */
	private static final BandEngineHelperSingleton instance = new BandEngineHelperSingleton();

	public static BandEngineHelperSingleton getInstance() {
		return instance;
	}

	/**
	 * 请求参数包装器.
     */
    private final IPostDataPackage netRequestParamsPackageFunction = new PostDataPackage();
	/**
	 * 网络请求返回的数据转换为 NetRespondBean 的类.
     */
    private final IParseNetResponseDataToNetRespondBean parseNetResponseDataToNetRespondBeanFunction = new ParseNetResponseDataToNetRespondBean();
    /**
     * 网络请求返回的数据拆包器.
     */
    private final INetResponseRawEntityDataUnpack netResponseRawEntityDataUnpackFunctionForOkHttp = new NetResponseRawEntityDataUnpackForOkHttp();
    /**
     * 服务器请求返回数据有效性测试方法.
     */
    private final IServerResponseDataValidityTest serverResponseDataValidityTestFunction = new ServerResponseDataValidityTest();
    /**
     * 服务器响应的内容成功验证后, 取出实际数据的方法.
     */
    private final IGetServerResponseDataValidityData getServerResponseDataValidityDataFunction = new GetServerResponseDataValidityData();

    /**
     * Domain Bean 拼装请求路径的方法.
     */
    private final ISpliceFullUrlByDomainBeanSpecialPath spliceFullUrlByDomainBeanSpecialPathFunction = new SpliceFullUrlByDomainBeanSpecialPath();

    /**
     * 网络请求时, 公共请求参数.
     */
    private final INetRequestPublicParams domainBeanRequestPublicParamsFunction = new NetRequestPublicParams();

    /**
     * 网络请求时, 自定制请求头方法.
     */
    private final ICustomHttpHeaders customHttpHeadersFunction = new CustomHttpHeaders();

	/**
	 * 网络请求参数包装器方法, 配置完成之后, 不要修改.
	 * @return
	 * 		返回此项目使用的 网络请求参数包装器功能.
     */
    @Override
    public IPostDataPackage postDataPackageFunction() {
        // Always the same PostDataPackage object; it turns a parameter map into a RequestParams,
        // or into an empty one when the map is null or empty.
        return netRequestParamsPackageFunction;
    }

	/**
	 * 用来实现解析从服务器返回的 NetRespondBean 对象字符串成其对应的 NetRespondBean 对象.
	 * @return
	 * 		返回 解析方法的实例对象.
	 */
	@Override
    public IParseNetResponseDataToNetRespondBean parseNetResponseDataToNetRespondBeanFunction() {
        // The shared parser builds a fresh Gson on each call, so sharing this one instance across
        // requests carries no parse state between them.
        return parseNetResponseDataToNetRespondBeanFunction;
    }

    /**
     * 取出 网络请求返回的数据.
     * @return
     *      返回此项目中实现此的类的实例对象.
     */
    @Override
    public INetResponseRawEntityDataUnpack netResponseRawEntityDataUnpackFunction() {
        // The NetResponseRawEntityDataUnpackForOkHttp instance created along with this object.
        return netResponseRawEntityDataUnpackFunctionForOkHttp;
    }

    /**
     * 服务器响应数据有效性测试.
     * @return
     *      返回此项目中实现此的类的实例对象.
     */
    @Override
    public IServerResponseDataValidityTest serverResponseDataValidityTestFunction() {
        // The shared tester throws a SimpleException if the response is not a JSONObject, if its
        // status or data field is missing, or if its status is not the success code.
        return serverResponseDataValidityTestFunction;
    }

    /**
     * Domain Bean 拼装请求路径的方法.
     * @return
     *      返回此项目中实现此的类的实例对象.
     */
    @Override
    public ISpliceFullUrlByDomainBeanSpecialPath spliceFullUrlByDomainBeanSpecialPathFunction() {
        // The shared splicer joins the server URL and the path with a single slash.
        return spliceFullUrlByDomainBeanSpecialPathFunction;
    }

    /**
     * 网络请求时, 公共请求参数.
     * @return
     *      返回此项目中实现此的类的实例对象.
     */
    @Override
    public INetRequestPublicParams netRequestPublicParamsFunction() {
        // The object is shared, but its publicParams builds a new map on every call, so changes
        // made to one request's map do not reach the next.
        return domainBeanRequestPublicParamsFunction;
    }

    /**
     * 网络请求时, 自定制请求头方法.
     * @return
     *      返回此项目中实现此的类的实例对象.
     */
    @Override
    public ICustomHttpHeaders customHttpHeadersFunction() {
        // The shared implementation returns null from customHttpHeaders.
        return customHttpHeadersFunction;
    }

    /**
     * 网络缓存方法.
     * @return
     *      返回此项目中实现此的类的实例对象.
     */
    @Override
    public ICacheNetRespondBean getCacheNetRespondBeanModelFunction() {
        // Not stored in a field: the enum constant is itself a single instance, so every call
        // yields the same object.
        return CacheManageSingleton.getInstance;
    }

    /**
     * 服务器请求返回数据有效后, 提取有效数据的方法.
     * @return
     *      返回此项目中实现此的类的实例对象.
     */
    @Override
    public IGetServerResponseDataValidityData getServerResponseDataValidityDataFunction() {
        // The GetServerResponseDataValidityData instance created along with this object.
        return getServerResponseDataValidityDataFunction;
    }

}
