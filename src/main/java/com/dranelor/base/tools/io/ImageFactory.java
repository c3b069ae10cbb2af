/*
 * Decodes a bitmap from a file with sub-sampling and returns null for a null or missing file.
 */
package com.dranelor.base.tools.io;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Decodes images from files.
 */
public final class ImageFactory {

    private ImageFactory() {
    }

    /** The image of the file, sub-sampled by the scale (2 gives half the width and height); null if unreadable. */
    public static Bitmap decodeFileWithScale(File file, int scale) {
        if (file == null || !file.exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A scale of 0 or less decodes at full size.
        options.inSampleSize = Math.max(1, scale);
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }
}
