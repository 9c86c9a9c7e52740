/*
 * Reads and writes two values in the app's default SharedPreferences: an int language choice and a
 * boolean launch flag.
 */
package com.dravirio.protxt.classes;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.preference.PreferenceManager;

public class PreferenceClass {

    private static SharedPreferences sharedPreferences;
    private static int savedValue ;

    /**
     * commit writes to disk synchronously on the calling thread. The getter reads only the key
     * Constants.PREF_LANGUAGE, so a value stored under any other key here is not what it returns.
     */
    public static void setLanguagePreference(Context context, String key, int value) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getLanguagePreference(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 when nothing has been stored yet.
        savedValue = sharedPreferences.getInt(Constants.PREF_LANGUAGE, 0);
        return savedValue;
    }

    public static void setFirstTimeLaunchStatus(Context context, String key, boolean value) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getFirstTimeLaunchStatus(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads the fixed key Constants.PREF_LAUNCH and returns false until a value has been
        // stored under it.
        return sharedPreferences.getBoolean(Constants.PREF_LAUNCH, false);
    }
}
