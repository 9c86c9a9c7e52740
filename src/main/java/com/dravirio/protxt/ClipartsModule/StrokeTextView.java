/*
 * TextView subclass that can outline its text and add a drop shadow. Stroke and shadow flags,
 * stroke width and stroke colour come from XML attributes in the two- and three-argument
 * constructors and can be changed through setters. onDraw paints an outline pass first when stroke
 * is on, restores fill style and the original colours, then sets the shadow layer and lets
 * TextView draw the filled text on top.
 */
package com.dravirio.protxt.ClipartsModule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dravirio.protxt.R;

/**
 * TextView that can draw a stroke around its text and a shadow behind it.
 */
public class StrokeTextView extends TextView {
    private int strokeColor;
    private int shadowX = 0;
    private int shadowY = 0;
    Paint paint, paint1;

    private boolean stroke = false;
    private float strokeWidth = 0.0f;
    private boolean shadow = false;
    /**
     * Blur radius passed to setShadowLayer; 10 unless changed.
     */
    private int shadowradius = 10;
    int shadowclr;

    int textStringSize;


    public boolean isStroke() {
        return stroke;
    }

    /**
     * This constructor skips initView, so stroke and shadow start off, strokeWidth at 0 and
     * strokeColor at 0, which is transparent.
     */
    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public int getShadowY() {
        return shadowY;
    }

    public int getShadowX() {
        return shadowX;
    }

    public void setTextStringSize(int textStringSize) {
        this.textStringSize = textStringSize;
        invalidate();
    }

    public int getTextStringSize() {
        return textStringSize;
    }

    public int getShadowradius() {
        return shadowradius;
    }

    public void setShadowradius(int shadowradius) {
        this.shadowradius = shadowradius;
        invalidate();
    }

    public int getShadowclr() {
        return shadowclr;
    }

    /**
     * Unlike the shadow offset setters this does not invalidate, so the colour shows on the next
     * redraw; setStroke, setStrokeWidth and setStrokeColor behave the same way.
     */
    public void setShadowclr(int shadowclr) {
        this.shadowclr = shadowclr;
    }

    public void setShadow(boolean shadow) {
        this.shadow = shadow;
        if (!shadow) {
            // onDraw only ever sets the shadow layer, so switching the shadow off must clear it
            // here.
            setShadowLayer(0, 0, 0, 0);
        }
        invalidate();
    }

    public void setStroke(boolean stroke) {
        this.stroke = stroke;
    }

    public void setShadowY(int shadowY) {
        this.shadowY = shadowY;
        invalidate();
    }

    public void setShadowX(int shadowX) {
        this.shadowX = shadowX;
        invalidate();
    }

    /**
     * @return stroke width
     */
    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * @param strokeWidth stroke width
     */
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    /**
     * @return color of stroke (used in Paint)
     */
    public int getStrokeColor() {
        return strokeColor;
    }

    /**
     * @param strokeColor color of stroke (used in Paint)
     */
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokedTextAttrs);
        // Attributes are read by index, so the indices must match the declaration order in the
        // styleable; missing ones fall back to no stroke, no shadow, width 0 and white.
        stroke = a.getBoolean(0, false);
        shadow = a.getBoolean(3, false);
        strokeWidth = a.getFloat(2, 0.0f);
        strokeColor = a.getColor(1, Color.WHITE);
        a.recycle();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        setTextStringSize(textStringSize);

        if (stroke) {
            // The full ColorStateList is saved so state-specific colours survive the temporary
            // switch to the stroke colour.
            ColorStateList states = getTextColors();
            setTextColor(strokeColor);
            getPaint().setStrokeJoin(Paint.Join.ROUND);
            getPaint().setStrokeCap(Paint.Cap.ROUND);
            getPaint().setPathEffect(new CornerPathEffect(0));
            getPaint().setDither(true);
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setStrokeWidth(strokeWidth);
            // Outline pass: only the stroked glyph edges are drawn.
            super.onDraw(canvas);
            // Fill style must be restored before the final pass, or the main text would also be
            // drawn as an outline.
            getPaint().setStyle(Paint.Style.FILL);
            setTextColor(states);
        }

        if (shadow) {

            // The offsets are shifted by 42 and 32, so shadowX 42 and shadowY 32 put the shadow
            // directly under the text. shadowclr defaults to 0, which is transparent. The layer
            // stays on the paint across draws until setShadow(false) clears it.
            setShadowLayer(shadowradius, shadowX - 42, shadowY - 32, shadowclr);
        }

        // Final pass draws the filled text in its normal colours over the outline, with any shadow
        // layer applied.
        super.onDraw(canvas);
    }

}
