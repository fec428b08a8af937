/*
 * Shrinks a picture file before it is used. It first reads the image size without decoding pixels
 * and picks a power-of-two sample size from it. It then decodes at that reduced size and writes
 * the result as a JPEG into the app's cache directory.
 */
package com.rensaren.businessapp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.rensaren.businessapp.global.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片压缩。
 */
public class BitmapUtils {
    private static final int MAX_SIDE = 1280;

    /**
     * 把图片缩到长边不超过 1280 像素，以 JPEG 存到缓存目录，返回新文件路径；读不出图片时返回原路径。
     */
    public static String bitmapCompressPath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // If the bounds decode fails, outWidth and outHeight are -1, so side is negative, the loop
        // below does nothing, and the full decode then returns null.
        int side = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // Doubles the sample size until the long side fits. For a 4000-pixel side, 4000/1 and
        // 4000/2 are above 1280, and 4000/4 = 1000 stops the loop, so inSampleSize is 4.
        while (side / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        try {
            // createTempFile adds a unique part to the name, so each call writes a new file and
            // earlier results are not overwritten.
            File out = File.createTempFile("compress_", ".jpg", BaseApplication.getContext().getCacheDir());
            FileOutputStream fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.close();
            return out.getAbsolutePath();
        } catch (Exception e) {
            return path;
        } finally {
            // The bitmap is recycled on both the success and failure paths, after any write has
            // finished.
            bitmap.recycle();
        }
    }
}
