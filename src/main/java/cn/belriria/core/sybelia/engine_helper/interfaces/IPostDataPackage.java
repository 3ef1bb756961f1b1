package cn.belriria.core.sybelia.engine_helper.interfaces;

import java.util.Map;

/**
 * Packages the request params of a net request.
 *
 */
public interface IPostDataPackage {


    /**
     * Packages the net request params.
     * @param absoluteURLString     Request url.
     * @param dataDictionary        net request params.
     *
     * @param <T>                   Type of the packaged data.
     * @return Packaged data.
     */
    <T> T packageNetRequestParams(String absoluteURLString, Map<String,String> dataDictionary);

}
