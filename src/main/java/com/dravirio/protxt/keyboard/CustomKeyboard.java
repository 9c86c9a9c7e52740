/*
 * Loads the keyboard XML picked by language into a KeyboardView of the host and types its key
 * presses into the single registered EditText. Call registerEditText after construction: it turns
 * off the system keyboard for the field and shows this one on focus or click. The done key hides
 * the keyboard and hands the whole text to the SearchListener. Delete removes the character before
 * the cursor, and any other key code is inserted at the cursor as one char.
 */
package com.dravirio.protxt.keyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dravirio.protxt.R;

/**
 * Shows the keyboard of one script in a KeyboardView of the host activity and types into the
 * registered EditText instead of the system keyboard.
 */
public class CustomKeyboard {

    /**
     * Indexed by the language option: 1 Arabic, 2 Urdu, 3 Hindi, the order of the language dialog.
     */
    private static final int[] KEYBOARDS = {0, R.xml.keyboard_arabic, R.xml.keyboard_urdu, R.xml.keyboard_hindi};

    private KeyboardView mKeyboardView;
    private Activity mHostActivity;
    private SearchListener mSearchListener;
    private EditText mEditText;

    private KeyboardView.OnKeyboardActionListener mOnKeyboardActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // Keys do nothing until a field is registered, or after it is released with null.
            if (mEditText == null) {
                return;
            }
            Editable editable = mEditText.getText();
            // getSelectionStart gives -1 when the field has no cursor. Delete then does nothing,
            // and an insert goes to position 0 through Math.max.
            int start = mEditText.getSelectionStart();
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                if (start > 0) {
                    editable.delete(start - 1, start);
                }
            } else if (primaryCode == Keyboard.KEYCODE_DONE) {
                hideCustomKeyboard();
                // The listener gets the full field text, not only the part before the cursor.
                mSearchListener.searchResult(editable.toString());
            } else {
                // Each key code becomes one char; a code of 65, for example, inserts A.
                editable.insert(Math.max(start, 0), Character.toString((char) primaryCode));
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    /**
     * language must be 1, 2 or 3, since index 0 holds no keyboard. viewid must name a KeyboardView
     * in the host's current layout.
     */
    public CustomKeyboard(Activity host, int language, int viewid, SearchListener searchListener) {
        mHostActivity = host;
        mSearchListener = searchListener;
        mKeyboardView = (KeyboardView) host.findViewById(viewid);
        mKeyboardView.setKeyboard(new Keyboard(host, KEYBOARDS[language]));
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(mOnKeyboardActionListener);
    }

    public void hideCustomKeyboard() {
        mKeyboardView.setVisibility(View.GONE);
        mKeyboardView.setEnabled(false);
    }

    public void showCustomKeyboard(View v) {
        mKeyboardView.setVisibility(View.VISIBLE);
        mKeyboardView.setEnabled(true);
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) mHostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Closes any open system keyboard for v's window, so the two keyboards never show
            // together.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * The custom keyboard takes the place of the system one for this field; null gives the last
     * registered field back to the system keyboard.
     */
    public void registerEditText(EditText editText) {
        if (editText == null) {
            if (mEditText != null) {
                mEditText.setOnFocusChangeListener(null);
                mEditText.setOnClickListener(null);
                // The released field opens the system keyboard on focus again.
                mEditText.setShowSoftInputOnFocus(true);
            }
            mEditText = null;
            return;
        }
        mEditText = editText;
        mEditText.setShowSoftInputOnFocus(false);
        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showCustomKeyboard(v);
                } else {
                    hideCustomKeyboard();
                }
            }
        });
        mEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomKeyboard(v);
            }
        });
        // Shown at once rather than waiting for the next focus change.
        showCustomKeyboard(mEditText);
    }
}
