/*
 * A plain holder for the same text settings that TextClipArt keeps, plus a reference to one
 * TextClipArt, with one getter and setter per field and no other logic. Unset numbers read as 0,
 * and unset text or clip art reads as null.
 */
package com.dravirio.protxt.ClipartsModule;

public class TextStorage {
	int fontsize;
	int rotateX;
	int rotateY;
	int rotateZ;
	int fontStyle;
	int linespace;
	int letterspace;
	int txtalignment;
	int fontValue;
	String text;
	/**
	 * setClipArt stores the reference it is given, so changes made through the view show up
	 * through this field.
	 */
	TextClipArt clipArt;

	public int getFontsize() {
		return fontsize;
	}

	public void setFontsize(int fontsize) {
		this.fontsize = fontsize;
	}

	public int getRotateX() {
		return rotateX;
	}

	public void setRotateX(int rotateX) {
		this.rotateX = rotateX;
	}

	public int getRotateY() {
		return rotateY;
	}

	public void setRotateY(int rotateY) {
		this.rotateY = rotateY;
	}

	public int getRotateZ() {
		return rotateZ;
	}

	public void setRotateZ(int rotateZ) {
		this.rotateZ = rotateZ;
	}

	public int getFontStyle() {
		return fontStyle;
	}

	public void setFontStyle(int fontStyle) {
		this.fontStyle = fontStyle;
	}

	public int getLinespace() {
		return linespace;
	}

	public void setLinespace(int linespace) {
		this.linespace = linespace;
	}

	public int getLetterspace() {
		return letterspace;
	}

	public void setLetterspace(int letterspace) {
		this.letterspace = letterspace;
	}

	public int getTxtalignment() {
		return txtalignment;
	}

	public void setTxtalignment(int txtalignment) {
		this.txtalignment = txtalignment;
	}

	public int getFontValue() {
		return fontValue;
	}

	public void setFontValue(int fontValue) {
		this.fontValue = fontValue;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public TextClipArt getClipArt() {
		return clipArt;
	}

	public void setClipArt(TextClipArt clipArt) {
		this.clipArt = clipArt;
	}

}
