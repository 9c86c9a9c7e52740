/*
 * Base for Robolectric tests of the photo editor. Before each test it resets the static flags,
 * typeface and clip-art list that TextonPhotoActivity and Constants keep across instances, and it
 * sets the first-launch preference to true. startEditor builds the editor and stores it in the
 * editor field. Subclasses then use the static helpers to tap list rows, follow activities with
 * next, hand results back with returnResult, and send raw touches.
 */
package com.dravirio.protxt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dravirio.protxt.activities.TextonPhotoActivity;
import com.dravirio.protxt.classes.Constants;
import com.dravirio.protxt.classes.PreferenceClass;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives the app's screens as a user would: starts activities from the intents the app sends, taps
 * views and hands activity results back.
 */
public abstract class EditorTestBase {

    /**
     * Set by startEditor, and read by subclasses and their helpers as the activity under test.
     */
    protected TextonPhotoActivity editor;

    /**
     * Runs before each test because these values are static and would otherwise carry over from an
     * earlier test's editor.
     */
    @Before
    public void resetSharedState() {
        Constants.isBackgroundImage = false;
        Constants.isTextureImage = false;
        Constants.isBgColor = false;
        Constants.mEnablePermission = false;
        TextonPhotoActivity.tf = null;
        TextonPhotoActivity.clipArtList.clear();
        PreferenceClass.setFirstTimeLaunchStatus(RuntimeEnvironment.getApplication(), Constants.PREF_LAUNCH, true);
    }

    protected TextonPhotoActivity startEditor(Intent intent) {
        // setup() drives the activity through create, start and resume, so its views exist when
        // this returns.
        editor = Robolectric.buildActivity(TextonPhotoActivity.class, intent).setup().get();
        return editor;
    }

    protected TextonPhotoActivity startEditor() {
        return startEditor(new Intent(RuntimeEnvironment.getApplication(), TextonPhotoActivity.class));
    }

    /** Taps item {@code position} of a RecyclerView. */
    protected static void tapItem(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Scrolling and then idling the main looper makes the RecyclerView bind the row.
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, and the
        // click would then throw.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Starts the activity that {@code from} asked for, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Takes the next intent Robolectric queued for from and fails if it names another class.
        // When nothing was started, the null intent throws here.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Hands the result that {@code child} set back to {@code parent}, which started it. */
    protected static void returnResult(Activity parent, Activity child) {
        ShadowActivity shadowChild = shadowOf(child);
        // Robolectric matches child.getIntent() against the intents parent started for a result to
        // find the request code. Idling then runs whatever the result handler posted.
        shadowOf(parent).receiveResult(child.getIntent(), shadowChild.getResultCode(), shadowChild.getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    protected static void touch(View view, int action, float rawX, float rawY) {
        long now = SystemClock.uptimeMillis();
        // The raw coordinates go in as x and y, and the final 0 is the meta state. Down time and
        // event time are the same.
        MotionEvent event = MotionEvent.obtain(now, now, action, rawX, rawY, 0);
        view.dispatchTouchEvent(event);
        // Returns the event to the pool once it has been dispatched.
        event.recycle();
    }
}
