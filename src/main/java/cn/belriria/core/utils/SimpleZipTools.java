/*
 * Extracts a zip archive entry by entry into a target directory, creating folders as needed and
 * overwriting existing files.
 */
package cn.belriria.core.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * zip 解压.
 */
public final class SimpleZipTools {

    private SimpleZipTools() {
    }

    /**
     * 把 zipFilePath 解压到 destDirPath 目录下 (保留 zip 内的目录结构).
     */
    public static void unzip(String zipFilePath, String destDirPath) throws IOException {
        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFilePath));
        try {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zipInputStream.getNextEntry()) != null) {
                File file = new File(destDirPath, entry.getName());
                // Both paths are made canonical so that ".." and symlinks resolve before the
                // comparison. An entry named "../a.txt" lands outside the target and aborts the
                // whole extraction, leaving earlier files in place.
                String canonicalDir = new File(destDirPath).getCanonicalPath();
                String canonicalFile = file.getCanonicalPath();
                // Appending the separator stops a sibling such as "/data/out2" from passing as
                // inside "/data/out".
                if (!canonicalFile.equals(canonicalDir)
                        && !canonicalFile.startsWith(canonicalDir + File.separator)) {
                    throw new IOException("Entry is outside the target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Archives may omit directory entries, so parents are created for every file.
                file.getParentFile().mkdirs();
                OutputStream outputStream = new FileOutputStream(file);
                try {
                    int length;
                    // read returns -1 at the end of the current entry, not of the whole archive.
                    while ((length = zipInputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, length);
                    }
                } finally {
                    outputStream.close();
                }
            }
        } finally {
            zipInputStream.close();
        }
    }
}
