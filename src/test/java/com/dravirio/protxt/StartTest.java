/*
 * Robolectric test of the launch path. The splash must start nothing by 3.9 seconds of looper time
 * and start the editor by 4.1 seconds, and the editor built from that intent must show its canvas,
 * background and options list.
 */
package com.dravirio.protxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dravirio.protxt.activities.SplashActivity;
import com.dravirio.protxt.activities.TextonPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashStartsTheEditorAfterItsDelay() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Idling 3900 ms and then 200 ms more places the splash delay between 3.9 and 4.1 seconds.
        ShadowLooper.idleMainLooper(3900, TimeUnit.MILLISECONDS);
        assertEquals(null, shadowOf(splash.get()).getNextStartedActivity());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(TextonPhotoActivity.class.getName(), next.getComponent().getClassName());

        // Built from the splash's own intent, so the editor gets whatever extras the splash set.
        TextonPhotoActivity editor = Robolectric.buildActivity(TextonPhotoActivity.class, next).setup().get();
        assertTrue(editor.findViewById(R.id.rl_canvas).isShown());
        assertTrue(editor.findViewById(R.id.iv_background).isShown());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rv_options).getVisibility());
    }
}
