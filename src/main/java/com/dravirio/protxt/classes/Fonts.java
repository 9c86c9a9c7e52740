/*
 * Turns lists of font file paths under the app's assets into Typeface objects, one list per
 * language. The constructor stores a Context in a static field that every static getter reads, so
 * a Fonts object must be created before any getter is called. Each getter rebuilds its path list,
 * then loads the typefaces in the same order as the paths.
 */
package com.dravirio.protxt.classes;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public class Fonts {

    private static ArrayList englishFonts;
    private static ArrayList urduFonts;
    private static ArrayList arabicFonts;
    private static ArrayList hindiFonts;
    /**
     * Shared by all instances; the most recent constructor call decides which Context the getters
     * use.
     */
    private static Context context;

    public Fonts(Context context) {
        this.context = context;
    }

    /**
     * Fifteen paths are added, so the result holds fifteen typefaces: index 0 comes from the first
     * path and index 14 from the last. Every call creates new Typeface objects from the asset
     * files.
     */
    public static List<Typeface> getEnglishFontsAdd() {
        englishFonts = new ArrayList();
        englishFonts.add("english/American Typewriter Regular.ttf");
        englishFonts.add("english/AIRSTREA.ttf");
        englishFonts.add("english/AlexBrush-Regular.ttf");
        englishFonts.add("english/Anton.ttf");
        englishFonts.add("english/Bitter-Bold.ttf");
        englishFonts.add("english/Blackout Midnight.ttf");
        englishFonts.add("english/Calibri.ttf");
        englishFonts.add("english/Captureit.ttf");
        englishFonts.add("english/Chicle-Regular.ttf");
        englishFonts.add("english/clear-typewriter.ttf");
        englishFonts.add("english/Comfortaa-Bold.ttf");
        englishFonts.add("english/Graziano.ttf");
        englishFonts.add("english/IMFePIrm28P.ttf");
        englishFonts.add("english/Dude Patsy.otf");
        englishFonts.add("english/FascinateInline-Regular.ttf");


        List typeface = new ArrayList();

        for (int i = 0; i < englishFonts.size(); i++) {
            // createFromAsset throws if a path does not name a readable font in assets.
            typeface.add(Typeface.createFromAsset(context.getAssets(), englishFonts.get(i).toString()));
        }
        return typeface;
    }

    /**
     * Follows the same path-to-typeface steps, so the result size equals the number of paths in
     * urduFonts.
     */
    public static List<Typeface> getUrduFontsAdd() {
        urduFonts = new ArrayList();

        List typeface = new ArrayList();

        for (int i = 0; i < urduFonts.size(); i++) {
            typeface.add(Typeface.createFromAsset(context.getAssets(), urduFonts.get(i).toString()));
        }
        return typeface;

    }

    public static List<Typeface> getArabicFontsAdd() {
        arabicFonts = new ArrayList();

        List typeface = new ArrayList();

        for (int i = 0; i < arabicFonts.size(); i++) {
            typeface.add(Typeface.createFromAsset(context.getAssets(), arabicFonts.get(i).toString()));
        }
        return typeface;
    }

    public static List<Typeface> getHindiFontsAdd() {
        hindiFonts = new ArrayList();

        List typeface = new ArrayList();

        for (int i = 0; i < hindiFonts.size(); i++) {
            typeface.add(Typeface.createFromAsset(context.getAssets(), hindiFonts.get(i).toString()));
        }
        return typeface;
    }
}
