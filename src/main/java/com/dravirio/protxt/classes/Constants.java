/*
 * Shared, mutable static values: preference and intent keys, language tags, request codes, and
 * app-wide flags and counters that screens read and write directly.
 */
package com.dravirio.protxt.classes;

public class Constants {

    public static String APPNAME="PostMaker";
    public static String PREF_LANGUAGE="pref_language";
    public static String PREF_LAUNCH="launch";
    public static String INPUT_TEXT="text";
    public static String CURRENT_TEXT="current_text";
    public static String FONT_TYPE="font_type";
    public static String FONT_POSITION="font_position";
    public static String INPUT_TEXT_POSITION="input_edit_position";
    public static String GALLERY_IMAGE_BITMAP="gallery_image_path";
    public static String CAMERA_IMAGE_BITMAP="camera_image_bitmap";
    public static String BACKGROUND_COLOR="bg_color";
    public static String TYPE_ENGLISH="english";
    public static String TYPE_HINDI="hindi";
    public static String TYPE_URDU="urdu";
    public static String TYPE_ARABIC="arabic";
    /**
     * These flags default to false and the unassigned ints to 0; as static fields they keep their
     * values for the whole process.
     */
    public static boolean isTextureImage;
    public static boolean isBackgroundImage;
    public static boolean isBgColor;
    public static int LANGUAGE_OPTION=1;
    public static int FONT_OPTION;
    public static int CAT_BGCOLOR_POSITION;
    public static int CAT_TEXT_POSITION;
    public static int CAT_BG_POSITION;
    /**
     * The request codes are distinct (1124, and 1192 to 1195), so one result handler can tell each
     * returning request apart.
     */
    public static int CATAGORY_BACKGROUND_IMAGE=1124;
    public static int CAMERA_REQUEST=1192;
    public static int GALLERY_LOAD_IMAGE=1193;
    public static int PICK_FONT=1194;
    public static int REQUEST_PICK_GALLERY_VIDEO=1195;
    /**
     * Set true by CustomSlide once the permission dialog is answered, and read by its
     * canMoveFurther.
     */
    public static boolean mEnablePermission;
    public static int mColorAdCount=1;
    public static int mFontAdCount=1;
    public static int mBgColorAdCount=1;

}
