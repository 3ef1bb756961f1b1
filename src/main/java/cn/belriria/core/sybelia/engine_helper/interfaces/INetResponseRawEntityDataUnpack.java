package cn.belriria.core.sybelia.engine_helper.interfaces;

import cn.belriria.core.sybelia.error_bean.SimpleException;

/**
 * Input and output are typed as Object, so the implementation and its callers must agree on the
 * concrete types.
 */
public interface INetResponseRawEntityDataUnpack {

    /**
     * Unpack network response result raw entity data to data exchange protocol Object.
     *
     * @param rawEntityData Network response result raw entity data.
     *
     * @return              Data exchange protocol object.
     */
    Object unpackNetResponseRawEntityDataToDataExchangeProtocolObject(Object rawEntityData) throws SimpleException;

}
