/*
 * Writes a byte array to a path and reports success as a boolean instead of throwing.
 */
package cn.belriria.core.utils;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 写文件.
 */
public final class SimpleCopyFileTools {

    private SimpleCopyFileTools() {
    }

    /**
     * 把 data 写入 targetFilePath (覆盖已有的文件).
     *
     * @return 写入成功时返回 true
     */
    public static boolean copyFileUseBufferedStream(byte[] data, String targetFilePath) {
        // try-with-resources flushes and closes the stream. Opening already truncates an existing
        // file, so a failed write can leave it empty or partial.
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(targetFilePath))) {
            out.write(data);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
