/*
 * Checks the primary external storage through Environment: its mount state and its usable byte
 * count.
 */
package cn.belriria.core.utils;

import android.os.Environment;

/**
 * 外部存储 (SD卡) 状态.
 */
public final class SimpleStorageUtilTools {

    private SimpleStorageUtilTools() {
    }

    /**
     * 外部存储是否已挂载且可写.
     */
    public static boolean isExternalStoreWritable() {
        // A read-only mount reports MEDIA_MOUNTED_READ_ONLY and so counts as not writable.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 外部存储的可用空间 (字节).
     */
    public static long getSDCardFreeSize() {
        return Environment.getExternalStorageDirectory().getUsableSpace();
    }
}
