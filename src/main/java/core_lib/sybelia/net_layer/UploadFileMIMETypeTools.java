/*
 * Static helper that picks a MIME type for an upload from the file's extension and falls back to a
 * generic binary type.
 */
package core_lib.sybelia.net_layer;

import core_lib.toolutils.SimpleFileTools;

import java.io.File;

public final class UploadFileMIMETypeTools {
    /**
     * Throwing here also blocks instantiation through reflection.
     */
    private UploadFileMIMETypeTools() {
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    public static String getMIMEType(File uploadFile) {
        String string = "application/octet-stream";
        // Lowercasing makes the match case-insensitive, so photo.JPG yields image/jpeg, while any
        // extension not listed keeps the octet-stream default.
        switch (SimpleFileTools.getExtensionName(uploadFile.getPath()).toLowerCase()) {
            case "jpg":
            case "jpeg":
                string = "image/jpeg";
                break;
            case "gif":
                string = "image/gif";
                break;
            case "png":
                string = "image/png";
                break;
            case "mp3":
                string = "audio/mp3";
                break;
            default:
                break;
        }
        return string;
    }
}
