/*
 * Turns a file request's status code and error into localized failure text.
 */
package core_lib.sybelia.net_layer.file;

public interface INetLayerFailureDescriptionForFile {
    String getLocalizedFailureDescriptionForFile(int statusCode, Throwable error);
}
