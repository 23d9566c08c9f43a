/*
 * Scales a bitmap without filtering, optionally keeping its aspect ratio.
 */
package com.peltenia.kforce.utils.graphics;

import android.graphics.Bitmap;

public class Bitmaps {

    public static Bitmap resize(Bitmap original, int targetWidth, int targetHeight, boolean keepRatio) {
        int width = targetWidth;
        int height = targetHeight;
        if (keepRatio) {
            // For example, a 400x200 source has ratio 2, so a 100x100 target becomes 100x50; a
            // portrait or square source keeps the target height and derives the width.
            float ratio = 1.0f * original.getWidth() / original.getHeight();
            if (ratio > 1) {
                height = Math.round(targetWidth / ratio);
            } else {
                width = Math.round(targetHeight * ratio);
            }
        }
        return Bitmap.createScaledBitmap(original, width, height, false);
    }

}
