/*
 * Static colour helpers. One classifies a colour as dark from a weighted sum of its RGB channels;
 * the other darkens a colour by halving its HSV value.
 */
package com.dravirio.protxt.ColorModule;

import android.graphics.Color;
import android.support.annotation.ColorInt;

public final class ColorUtil {

    private ColorUtil() {
    }

    public static boolean isColorDark(@ColorInt int color) {
        double brightness = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        // Pure red scores 0.299 × 255 ≈ 76, so it counts as dark, while white scores 255 and does
        // not.
        return (brightness < 160.0);
    }

    @ColorInt
    public static int getRippleColor(@ColorInt int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.5f; // value component
        color = Color.HSVToColor(hsv);
        return color;
    }

}
