package cn.belriria.core.sybelia.engine_helper.interfaces;

import cn.belriria.core.sybelia.error_bean.SimpleException;

/**
 * Gets the valid data from the data returned by the server.
 *
 */
public interface IGetServerResponseDataValidityData {

    /**
     * This returns the useful part of the raw server data. Rejection is signalled by throwing
     * SimpleException.
     */
    Object serverResponseDataValidityData(Object oriServerData) throws SimpleException;

}
