package com.dravirio.protxt.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravirio.protxt.classes.Constants;
import com.dravirio.protxt.classes.CustomSlide;
import com.dravirio.protxt.classes.PreferenceClass;

import agency.tango.materialintroscreen.MaterialIntroActivity;

/**
 * First-launch intro: one slide that asks for the permissions.
 */
public class IntroActivity extends MaterialIntroActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSlide(new CustomSlide());
    }

    /**
     * Called on a bare instance once the permissions are answered, so it works on the given
     * activity: it stores the launch status, opens the home screen and closes the intro.
     */
    public void finish(Activity activity) {
        PreferenceClass.setFirstTimeLaunchStatus(activity, Constants.PREF_LAUNCH, true);
        activity.startActivity(new Intent(activity, StartActivity.class));
        activity.finish();
    }
}
