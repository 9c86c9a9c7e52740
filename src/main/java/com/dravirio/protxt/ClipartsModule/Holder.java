/*
 * Plain mutable value object for text and clipart styling: package-private fields, each with a
 * public getter and setter pair. Setters store exactly what they receive, with no validation,
 * clamping or derived values, so ints read 0 and the String and Typeface fields read null until
 * set. Code in the same package can also read and write the fields directly, bypassing the
 * accessors.
 */
package com.dravirio.protxt.ClipartsModule;

import android.graphics.Typeface;

public class Holder {

    /**
     * Gradient and shader selections are kept both as ints and as strings; nothing here ties the
     * position values to the string values or checks their range.
     */
    int gradientPosition;
    String shaderStringValue;
    int shaderposition;
    String multicolorgradient;
    int singleBgColor;
    /**
     * Held by reference; the getter returns the same Typeface instance that was set.
     */
    Typeface typeface;

    public int getSingleBgColor() {
        return singleBgColor;
    }

    /**
     * Colour ints are stored as passed, so any packed ARGB value, including 0, is kept.
     */
    public void setSingleBgColor(int singleBgColor) {
        this.singleBgColor = singleBgColor;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public String getShaderStringValue() {
        return shaderStringValue;
    }

    public void setShaderStringValue(String shaderStringValue) {
        this.shaderStringValue = shaderStringValue;
    }

    public int getShaderposition() {
        return shaderposition;
    }

    public void setShaderposition(int shaderposition) {
        this.shaderposition = shaderposition;
    }

    public int getGradientPosition() {
        return gradientPosition;
    }

    public void setGradientPosition(int gradientPosition) {
        this.gradientPosition = gradientPosition;
    }

    public String getMulticolorgradient() {
        return multicolorgradient;
    }

    public void setMulticolorgradient(String multicolorgradient) {
        this.multicolorgradient = multicolorgradient;
    }

    /**
     * Stroke and shadow settings are whole ints, so any fractional width or offset must be rounded
     * by the caller before it is set.
     */
    int strokeColor;
    int strokeWidth;
    int shadowX;
    int shadowY;
    int shadowRadius;
    int shadowColor;

    /**
     * Size and corner radius for the clip background; zero or negative values are accepted as
     * given.
     */
    int clipBgWidth;
    int clipBgHeight;
    int clipBgRadius;

    /**
     * Text content, colour and size; text stays null if setText is never called.
     */
    int txtColor;
    String text;
    int clipBgcolor;
    int textsize;

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getShadowX() {
        return shadowX;
    }

    public void setShadowX(int shadowX) {
        this.shadowX = shadowX;
    }

    public int getShadowY() {
        return shadowY;
    }

    public void setShadowY(int shadowY) {
        this.shadowY = shadowY;
    }

    public int getShadowRadius() {
        return shadowRadius;
    }

    public void setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public int getClipBgWidth() {
        return clipBgWidth;
    }

    public void setClipBgWidth(int clipBgWidth) {
        this.clipBgWidth = clipBgWidth;
    }

    public int getClipBgHeight() {
        return clipBgHeight;
    }

    public void setClipBgHeight(int clipBgHeight) {
        this.clipBgHeight = clipBgHeight;
    }

    public int getClipBgRadius() {
        return clipBgRadius;
    }

    public void setClipBgRadius(int clipBgRadius) {
        this.clipBgRadius = clipBgRadius;
    }

    public int getTxtColor() {
        return txtColor;
    }

    public void setTxtColor(int txtColor) {
        this.txtColor = txtColor;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getClipBgcolor() {
        return clipBgcolor;
    }

    public void setClipBgcolor(int clipBgcolor) {
        this.clipBgcolor = clipBgcolor;
    }

    public int getTextsize() {
        return textsize;
    }

    public void setTextsize(int textsize) {
        this.textsize = textsize;
    }
}
