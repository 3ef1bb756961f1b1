/*
 * Turns a file transfer's error code and cause into a localized message.
 */
package cn.belriria.core.sybelia.net_layer.file;

public interface INetLayerFailureDescriptionForFile {

	/**
	 * 服务器超时或者错误
	 */
	String getLocalizedFailureDescriptionForFile(int errorCode, Throwable fileError);
}
