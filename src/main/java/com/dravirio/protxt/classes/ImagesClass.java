/*
 * Supplies the drawable ids for poster backgrounds and textures, plus background colors from a
 * string-array resource. The two lists are static and reused: each getter clears its list, refills
 * it, then returns that same list object.
 */
package com.dravirio.protxt.classes;

import android.content.Context;

import com.dravirio.protxt.R;

import java.util.ArrayList;

public class ImagesClass {

    /**
     * Both lists are shared by every caller; a reference returned earlier is emptied and refilled
     * by the next call to the same getter.
     */
    private static ArrayList<Integer> bgImages = new ArrayList<>();
    private static ArrayList<Integer> textureImages = new ArrayList<>();

    public static ArrayList<Integer> getBgImages() {

        // Clearing first keeps the size at 20 on every call; without it, a second call would leave
        // 40 ids.
        bgImages.clear();

        bgImages.add(R.drawable.posterbg1);
        bgImages.add(R.drawable.posterbg2);
        bgImages.add(R.drawable.posterbg3);
        bgImages.add(R.drawable.posterbg4);
        bgImages.add(R.drawable.posterbg5);
        bgImages.add(R.drawable.posterbg6);
        bgImages.add(R.drawable.posterbg7);
        bgImages.add(R.drawable.posterbg8);
        bgImages.add(R.drawable.posterbg9);
        bgImages.add(R.drawable.posterbg10);
        bgImages.add(R.drawable.posterbg11);
        bgImages.add(R.drawable.posterbg12);
        bgImages.add(R.drawable.posterbg13);
        bgImages.add(R.drawable.posterbg14);
        bgImages.add(R.drawable.posterbg15);
        bgImages.add(R.drawable.posterbg16);
        bgImages.add(R.drawable.posterbg17);
        bgImages.add(R.drawable.posterbg18);
        bgImages.add(R.drawable.posterbg19);
        bgImages.add(R.drawable.posterbg20);

        return bgImages;
    }

    /**
     * Same clear-then-fill steps as getBgImages, giving 20 texture ids in numbered order.
     */
    public static ArrayList<Integer> getTextureImages() {

        textureImages.clear();

        textureImages.add(R.drawable.texture1);
        textureImages.add(R.drawable.texture2);
        textureImages.add(R.drawable.texture3);
        textureImages.add(R.drawable.texture4);
        textureImages.add(R.drawable.texture5);
        textureImages.add(R.drawable.texture6);
        textureImages.add(R.drawable.texture7);
        textureImages.add(R.drawable.texture8);
        textureImages.add(R.drawable.texture9);
        textureImages.add(R.drawable.texture10);
        textureImages.add(R.drawable.texture11);
        textureImages.add(R.drawable.texture12);
        textureImages.add(R.drawable.texture13);
        textureImages.add(R.drawable.texture14);
        textureImages.add(R.drawable.texture15);
        textureImages.add(R.drawable.texture16);
        textureImages.add(R.drawable.texture17);
        textureImages.add(R.drawable.texture18);
        textureImages.add(R.drawable.texture19);
        textureImages.add(R.drawable.texture20);

        return textureImages;
    }
    /**
     * Reads a fresh array from resources on each call; the format of the entries is set by the
     * bg_colors resource.
     */
    public static String[] getBgColors(Context context){
        return context.getResources().getStringArray(R.array.bg_colors);
    }
}
