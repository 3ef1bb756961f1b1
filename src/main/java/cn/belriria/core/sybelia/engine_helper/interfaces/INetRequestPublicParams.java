package cn.belriria.core.sybelia.engine_helper.interfaces;

import java.util.Map;

/**
 * These parameters are shared across requests, separate from each bean's own data dictionary.
 */
public interface INetRequestPublicParams {

    /**
     * Public parameters
     *
     * @return  Returns Map (Value may be empty, Key cannot be empty.)
     */
    Map<String, String> publicParams();
}
