/*
 * Picks a MIME type for an upload file from its extension, case-insensitively, using
 * application/octet-stream for anything unrecognized.
 */
package cn.belriria.core.sybelia.net_layer;

import java.io.File;

/**
 * 上传文件类型的工具类
 *
 * 这个是为网络层服务的
 */
final public class UploadFileMIMETypeTools {

	private UploadFileMIMETypeTools() {
		// Throwing here also stops instantiation through reflection.
		throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
	}

	public static String getMIMEType(File uploadFile) {
		// The extension comes from the whole path, so Photo.JPG gives jpg and maps to image/jpeg,
		// while a/b.c/file gives c/file and falls to the default.
		String fileExtensionName = getExtensionName(uploadFile.getPath()).toLowerCase();
		String mimeType;

		switch (fileExtensionName) {
			case "jpg":
			case "jpeg": {
				mimeType = "image/jpeg";
				break;
			}
			case "gif": {
				mimeType = "image/gif";
				break;
			}
			case "png": {
				mimeType = "image/png";
				break;
			}
			case "mp3": {
				mimeType = "audio/mp3";
				break;
			}
			default: {
				mimeType = "application/octet-stream";
				break;
			}
		}

		return mimeType;
	}

	/**
	 * 得到扩展文件名(不带点)
	 */
	public static String getExtensionName(String filename) {
		if ((filename != null) && (filename.length() > 0)) {
			int dot = filename.lastIndexOf('.');
			// A trailing dot, as in name., or no dot at all skips the substring.
			if ((dot > -1) && (dot < (filename.length() - 1))) {
				return filename.substring(dot + 1);
			}
		}
		// The input comes back unchanged, so README returns README and null stays null.
		return filename;
	}
}
