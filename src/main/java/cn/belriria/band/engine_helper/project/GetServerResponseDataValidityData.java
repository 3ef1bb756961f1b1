/*
 * Extracts the "data" member from a validated server response; opt returns null when the key is
 * absent, so a missing field yields null rather than an exception.
 */
package cn.belriria.band.engine_helper.project;

import cn.belriria.core.sybelia.engine_helper.interfaces.IGetServerResponseDataValidityData;

import org.json.JSONObject;

/**
 * 服务器响应的内容成功验证后, 取出实际数据: data 字段.
 */
public class GetServerResponseDataValidityData implements IGetServerResponseDataValidityData {

    @Override
    public Object serverResponseDataValidityData(Object oriServerData) {
        return ((JSONObject) oriServerData).opt("data");
    }
}
