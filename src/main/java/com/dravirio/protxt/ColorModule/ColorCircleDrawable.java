/*
 * A Drawable that paints a single filled, anti-aliased circle with one Paint. draw reads the
 * bounds on every call, so the circle follows any resize, and alpha and colour filter go straight
 * to that Paint.
 */
package com.dravirio.protxt.ColorModule;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Fills the largest circle that fits its bounds with one colour.
 */
public class ColorCircleDrawable extends Drawable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorCircleDrawable(int color) {
        mPaint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The radius is half the shorter side. Bounds of 100 by 60 give radius 30 at the bounds'
        // centre, so the circle touches the top and bottom and leaves the sides empty.
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2f, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // It is translucent because the corners of the bounds are left unpainted.
        return PixelFormat.TRANSLUCENT;
    }
}
