/*
 * Deletes directory trees depth-first, children before their parent, and ignores every delete
 * result.
 */
package cn.belriria.core.utils;

import java.io.File;

/**
 * 文件工具.
 */
public final class SimpleFileTools {

    private SimpleFileTools() {
    }

    public static void deleteFolder(String path, boolean deleteSelf) {
        deleteFolder(new File(path), deleteSelf);
    }

    /**
     * 删除目录下的所有内容; deleteSelf 为 true 时连目录本身一起删除.
     */
    public static void deleteFolder(File folder, boolean deleteSelf) {
        File[] files = folder.listFiles();
        // listFiles returns null for plain files and missing paths, which ends the recursion
        // there.
        if (files != null) {
            for (File file : files) {
                deleteFolder(file, true);
            }
        }
        if (deleteSelf) {
            folder.delete();
        }
    }
}
