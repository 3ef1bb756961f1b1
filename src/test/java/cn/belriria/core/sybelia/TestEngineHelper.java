package cn.belriria.core.sybelia;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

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
import cn.belriria.core.sybelia.error_bean.ErrorCodeEnum;
import cn.belriria.core.sybelia.error_bean.SimpleException;
import cn.belriria.core.sybelia.http_engine.tools.RequestParams;

/**
 * An engine helper assembled from the engine's interfaces for the {status, msg, data} envelope
 * (status 0 is success); it records what the engine hands to the cache.
 */
class TestEngineHelper extends IEngineHelper {

    final List<Object> cached = new ArrayList<>();

    @Override
    public IPostDataPackage postDataPackageFunction() {
        return new IPostDataPackage() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> T packageNetRequestParams(String url, Map<String, String> params) {
                return (T) new RequestParams(params);
            }
        };
    }

    @Override
    public IParseNetResponseDataToNetRespondBean parseNetResponseDataToNetRespondBeanFunction() {
        return new IParseNetResponseDataToNetRespondBean() {
            @SuppressWarnings("unchecked")
            @Override
            public <R> R parseNetResponseDataToNetRespondBean(Object data, Class<?> netRespondBeanClass) {
                return (R) new Gson().fromJson(data.toString(), netRespondBeanClass);
            }
        };
    }

    @Override
    public INetResponseRawEntityDataUnpack netResponseRawEntityDataUnpackFunction() {
        return new INetResponseRawEntityDataUnpack() {
            @Override
            public Object unpackNetResponseRawEntityDataToDataExchangeProtocolObject(Object raw) throws SimpleException {
                try {
                    return new JSONObject(new String((byte[]) raw, "UTF-8"));
                } catch (Exception e) {
                    throw new SimpleException(ErrorCodeEnum.Client_NetResponseDataTypeDifferent);
                }
            }
        };
    }

    @Override
    public IServerResponseDataValidityTest serverResponseDataValidityTestFunction() {
        return new IServerResponseDataValidityTest() {
            @Override
            public void serverResponseDataValidityTest(Object serverData) throws SimpleException {
                JSONObject json = (JSONObject) serverData;
                if (json.optInt("status") != 0) {
                    throw new SimpleException(json.optInt("status"), json.optString("msg"));
                }
                if (!json.has("data")) {
                    throw new SimpleException(ErrorCodeEnum.Server_LostDataField);
                }
            }
        };
    }

    @Override
    public ISpliceFullUrlByDomainBeanSpecialPath spliceFullUrlByDomainBeanSpecialPathFunction() {
        return new ISpliceFullUrlByDomainBeanSpecialPath() {
            @Override
            public String fullUrlByDomainBeanSpecialPath(String baseURL, String specialURLPath) {
                return baseURL + "/" + specialURLPath;
            }
        };
    }

    @Override
    public INetRequestPublicParams netRequestPublicParamsFunction() {
        return new INetRequestPublicParams() {
            @Override
            public Map<String, String> publicParams() {
                return Collections.singletonMap("pub", "1");
            }
        };
    }

    @Override
    public ICustomHttpHeaders customHttpHeadersFunction() {
        return new ICustomHttpHeaders() {
            @Override
            public Map<String, String> customHttpHeaders() {
                return null;
            }
        };
    }

    @Override
    public ICacheNetRespondBean getCacheNetRespondBeanModelFunction() {
        return new ICacheNetRespondBean() {
            @Override
            public <Q, R> void cacheNetRespondBean(Q netRequestBean, R netRespondBean, Object cacheObjForSubProject) {
                cached.add(netRespondBean);
            }
        };
    }

    @Override
    public IGetServerResponseDataValidityData getServerResponseDataValidityDataFunction() {
        return new IGetServerResponseDataValidityData() {
            @Override
            public Object serverResponseDataValidityData(Object oriServerData) {
                return ((JSONObject) oriServerData).opt("data");
            }
        };
    }
}
