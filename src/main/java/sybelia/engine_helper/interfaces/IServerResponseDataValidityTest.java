package sybelia.engine_helper.interfaces;

import sybelia.error_bean.SimpleException;

public interface IServerResponseDataValidityTest {

    /**
     * This returns nothing; invalid data is reported only by throwing SimpleException.
     */
    void serverResponseDataValidityTest(Object serverData) throws SimpleException ;

}
