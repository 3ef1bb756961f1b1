/*
 * Abstract configuration for the network engine. A project subclass supplies the strategy objects
 * the engine uses to package, send, unpack, validate, extract, cache and add headers and public
 * parameters. The one concrete method uses reflection to map a request bean class to its domain
 * bean helper by a naming rule.
 */
package cn.belriria.core.sybelia.engine_helper;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;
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
 * 网络引擎的配置: 每个项目继承此类, 提供本项目的各个功能.
 */
public abstract class IEngineHelper {

    /**
     * 根据 NetRequestBean 的类找到与其对应的 DomainBeanHelper.
     * 例如 a.b.LoginNetRequestBean 对应 a.b.LoginDomainBeanHelper.
     */
    public IDomainBeanHelper<?, ?> getDomainBeanHelperByNetRequestBeanClass(Class<?> netRequestBeanClass) throws Exception {
        String netRequestBeanClassName = netRequestBeanClass.getName();
        // lastIndexOf finds the last occurrence rather than requiring the name to end with the
        // suffix. "a.b.LoginNetRequestBean" gives the prefix "a.b.Login", and a name with text
        // after the suffix also passes, with that text dropped.
        int index = netRequestBeanClassName.lastIndexOf("NetRequestBean");
        if (index == -1) {
            throw new Exception("类 " + netRequestBeanClassName + " 命名不符合规则, 必须以 NetRequestBean 结尾.");
        }
        // Every call creates a new helper instance. The helper class must exist with a no-argument
        // constructor the reflection can call, or the exceptions from forName or newInstance
        // propagate. A class that is not an IDomainBeanHelper fails at the cast.
        return (IDomainBeanHelper<?, ?>) Class.forName(netRequestBeanClassName.substring(0, index) + "DomainBeanHelper").newInstance();
    }

    /** 请求参数包装器 */
    public abstract IPostDataPackage postDataPackageFunction();

    /** 网络请求返回的数据转换为 NetRespondBean */
    public abstract IParseNetResponseDataToNetRespondBean parseNetResponseDataToNetRespondBeanFunction();

    /** 网络请求返回的数据拆包器 */
    public abstract INetResponseRawEntityDataUnpack netResponseRawEntityDataUnpackFunction();

    /** 服务器请求返回数据有效性测试 */
    public abstract IServerResponseDataValidityTest serverResponseDataValidityTestFunction();

    /** Domain Bean 拼装请求路径 */
    public abstract ISpliceFullUrlByDomainBeanSpecialPath spliceFullUrlByDomainBeanSpecialPathFunction();

    /** 公共请求参数 */
    public abstract INetRequestPublicParams netRequestPublicParamsFunction();

    /** 自定制请求头 */
    public abstract ICustomHttpHeaders customHttpHeadersFunction();

    /** 网络缓存 */
    public abstract ICacheNetRespondBean getCacheNetRespondBeanModelFunction();

    /** 服务器请求返回数据有效后, 提取有效数据 */
    public abstract IGetServerResponseDataValidityData getServerResponseDataValidityDataFunction();
}
