package com.dravirio.protxt.keyboard;

/**
 * Gets the typed text when the custom keyboard's done key is pressed.
 */
public interface SearchListener {

    void searchResult(String result);
}
