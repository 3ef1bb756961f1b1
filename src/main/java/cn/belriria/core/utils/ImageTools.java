/*
 * Turns images into JPEG byte arrays. compressedImage reads only the bounds first, decodes with a
 * power-of-two sample size, then scales exactly and hands the result to bitmapToByteArray.
 */
package cn.belriria.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * 图片工具.
 */
public final class ImageTools {

    private ImageTools() {
    }

    public static byte[] bitmapToByteArray(Bitmap bitmap, int quality) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        return outputStream.toByteArray();
    }

    /**
     * 读取本地图片, 等比缩小到最长边不超过 maxSideLength, 返回 JPEG 数据; 读不出图片时返回 null.
     */
    public static byte[] compressedImage(String imagePath, int maxSideLength) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int sampleSize = 1;
        // Doubles the sample size while one more halving still leaves the longest side at least
        // maxSideLength. For example, 4000x3000 with a limit of 1200 stops at 2 and decodes
        // 2000x1500.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= maxSideLength) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        // Unreadable paths end here: the bounds stay -1, the loop keeps sample size 1, and
        // decoding yields null.
        if (bitmap == null) {
            return null;
        }
        // Exact scale for the remainder: 1200/2000 = 0.6 gives 1200x900. Images that are already
        // small enough keep a scale of 1.
        float scale = Math.min(1f, (float) maxSideLength / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        return bitmapToByteArray(bitmap, 80);
    }
}
