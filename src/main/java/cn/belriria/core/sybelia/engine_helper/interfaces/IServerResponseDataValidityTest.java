/*
 * Checks server response data and reports invalid data by throwing SimpleException.
 */
package cn.belriria.core.sybelia.engine_helper.interfaces;

import cn.belriria.core.sybelia.error_bean.SimpleException;

public interface IServerResponseDataValidityTest {

    void serverResponseDataValidityTest(Object serverData) throws SimpleException ;

}
