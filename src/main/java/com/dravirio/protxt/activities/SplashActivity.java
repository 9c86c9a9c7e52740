package com.dravirio.protxt.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatActivity;

import com.dravirio.protxt.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class SplashActivity extends AppCompatActivity {
    private final int SPLASH_DISPLAY_LENGTH = 4000;
    private final Handler handler = new Handler();

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_splash);
        // Installed before any other work in this screen.
        MultiDex.install(SplashActivity.this);

        // Only the instance is created, so analytics starts. The return value is not kept.
        FirebaseAnalytics.getInstance(this);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callactivity();
            }
        }, SPLASH_DISPLAY_LENGTH);

    }

    @Override
    protected void onDestroy() {
        // Leaving before the delay ends drops the pending start of the editor.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void callactivity() {
        // This screen is finished, so back from the editor does not return to it.
        Intent mainIntent = new Intent(SplashActivity.this, TextonPhotoActivity.class);
        SplashActivity.this.startActivity(mainIntent);
        finish();
    }
}
