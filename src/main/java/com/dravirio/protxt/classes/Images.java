/*
 * Holds fixed drawable id arrays for backgrounds and stickers.
 */
package com.dravirio.protxt.classes;

import com.dravirio.protxt.R;

public class Images {

    int[] backgrounds = {R.drawable.ic_logo
    };

    int[] stickers = {R.drawable.ic_logo
    };

    public int[] imgs() {
        // Returns the field array itself, so a caller's writes change this instance's array.
        return backgrounds;
    }

    public int[] stickers() {
        return stickers;
    }

}
