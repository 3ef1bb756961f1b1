package cn.belriria.core.sybelia.engine_helper.interfaces;

import java.util.Map;

/**
 * These headers are common to requests rather than tied to one domain bean.
 */
public interface ICustomHttpHeaders {

    /**
     * Get public HTTP header.
     *
     * @return  Public HTTP Header (Value can be empty, Key cannot be empty.)
     */
    Map<String, String> customHttpHeaders();
}
