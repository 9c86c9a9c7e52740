/*
 * Thin wrapper over FirebaseAnalytics for logging named events and the current screen.
 */
package com.dravirio.protxt.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsClass {

    FirebaseAnalytics firebaseAnalytics;

    //constructor
    public AnalyticsClass(Context context) {
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    //event analytics
    public void sendEventAnalytics(String name, String value) {
        Bundle bundle = new Bundle();
        // Every event carries a single string parameter stored under the key "value".
        bundle.putString("value", value);
        firebaseAnalytics.logEvent(name, bundle);
    }

    //screen analytics
    public void sendScreenAnalytics(Activity activity, String screenName) {
        // The null class override leaves Firebase to record the activity's own class name
        // alongside the screen name.
        firebaseAnalytics.setCurrentScreen(activity, screenName, null);
    }
}
