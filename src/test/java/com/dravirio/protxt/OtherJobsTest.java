/*
 * Robolectric tests for the editor's non-text tools and the app's entry screens. They cover a
 * sticker picked from a category sheet, a clip art dragged, resized, turned and deleted, the
 * filters screen, the intro and home screens that ask for camera and storage permissions through
 * Dexter, and the colour helpers. Most tests pick a tool by its index in the options list and
 * follow each started activity with next. answerPermissions checks the Dexter request and grants
 * all three permissions, so the flow past the permission step can run.
 */
package com.dravirio.protxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dravirio.protxt.ClipartsModule.ImageClipArt;
import com.dravirio.protxt.ColorModule.ColorUtil;
import com.dravirio.protxt.activities.Filters;
import com.dravirio.protxt.activities.IntroActivity;
import com.dravirio.protxt.activities.StartActivity;
import com.dravirio.protxt.activities.TextonPhotoActivity;
import com.dravirio.protxt.classes.Constants;
import com.dravirio.protxt.classes.PreferenceClass;
import com.dravirio.protxt.stickerModule.StickerImageView;
import com.dravirio.protxt.stickerModule.Stickers;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OtherJobsTest extends EditorTestBase {

    /**
     * The exact permissions, in this order, that answerPermissions expects Dexter to request and
     * then grants.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The editor's canvas. Stickers and clip arts added by a tool are read back as its last child.
     */
    private RelativeLayout canvas() {
        return editor.findViewById(R.id.rl_canvas);
    }

    /**
     * Measures and lays out the view by hand at 320 wide and the given height, so its rows get
     * bound and findViewHolderForAdapterPosition can return them.
     */
    private static void layOut(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, height);
    }

    @Test
    public void stickerFromACategoryLandsOnTheCanvas() throws InterruptedException {
        startEditor();
        // Option 5 shows the sticker category list, which must hold 7 categories.
        tapItem(editor, R.id.rv_options, 5);
        RecyclerView categories = editor.findViewById(R.id.rv_stickers);
        assertEquals(View.VISIBLE, categories.getVisibility());
        assertEquals(7, categories.getAdapter().getItemCount());

        ShadowLooper.idleMainLooper();
        // The category at position 1 must already show its icon before it is clicked.
        View blood = categories.findViewHolderForAdapterPosition(1).itemView;
        assertNotNull(((ImageView) blood.findViewById(R.id.category_icon)).getDrawable());
        blood.performClick();
        ShadowLooper.idleMainLooper();
        Stickers sheet = null;
        // Keeps the last Stickers fragment found. The sheet is a dialog, so it is found through
        // the fragment manager rather than the view tree.
        for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
            sheet = fragment instanceof Stickers ? (Stickers) fragment : sheet;
        }
        assertEquals(30, sheet.adapter.getItemCount());
        RecyclerView grid = sheet.getDialog().findViewById(R.id.stickers_view);
        assertEquals(5, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The grid sits in the sheet's dialog window, so it is laid out by hand at 800 high before
        // item 4 is clicked.
        layOut(grid, 800);
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // Picking a sticker closes the sheet: either the dialog is gone or it is no longer
        // showing.
        assertFalse(sheet.getDialog() != null && sheet.getDialog().isShowing());

        StickerImageView sticker = (StickerImageView) canvas().getChildAt(canvas().getChildCount() - 1);
        // Child 3 of the sticker view is read as the image that Picasso fills.
        ImageView image = (ImageView) sticker.getChildAt(3);
        // Polls at most 100 times, about 2 seconds of real sleep plus 10 seconds of looper time,
        // until the drawable arrives.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            // Picasso loads on its own threads and hands the image over after a delay.
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertNotNull(image.getDrawable());

        float x = sticker.getX(), y = sticker.getY();
        // A drag from raw (50,50) to (80,90) is a shift of 30 by 40, and the sticker must move by
        // the same amount to within half a pixel.
        touch(sticker, MotionEvent.ACTION_DOWN, 50, 50);
        touch(sticker, MotionEvent.ACTION_MOVE, 80, 90);
        assertEquals(x + 30, sticker.getX(), 0.5f);
        assertEquals(y + 40, sticker.getY(), 0.5f);

        ShadowLooper.idleMainLooper();
        int width = sticker.getLayoutParams().width;
        // The sticker's centre in its parent. The scale handle is driven by raw points placed
        // relative to it.
        float centreX = sticker.getX() + sticker.getWidth() / 2f, centreY = sticker.getY() + sticker.getHeight() / 2f;
        // Dragging the handle from 500 to 600 past the centre on both axes moves it further out,
        // which must widen the sticker.
        touch(sticker.ic_scale, MotionEvent.ACTION_DOWN, centreX + 500, centreY + 500);
        touch(sticker.ic_scale, MotionEvent.ACTION_MOVE, centreX + 600, centreY + 600);
        assertTrue(sticker.getLayoutParams().width > width);
        // The drag direction turns from the diagonal (1,1), at 45 degrees, to straight below, at
        // 90 degrees. The change is 45 degrees, checked to within 10.
        touch(sticker.ic_scale, MotionEvent.ACTION_MOVE, centreX, centreY + 900);
        assertEquals(45f, sticker.getRotation(), 10f);

        sticker.ic_delete.performClick();
        // An index of -1 means the delete handle took the sticker off the canvas.
        assertEquals(-1, canvas().indexOfChild(sticker));
    }

    @Test
    public void clipArtMovesTurnsResizesAndGoes() {
        startEditor();
        // Option 6 shows the clip-art list. Item 0 adds a clip art whose drawable was created from
        // ic_logo.
        tapItem(editor, R.id.rv_options, 6);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rv_cliparts).getVisibility());
        ShadowLooper.idleMainLooper();
        tapItem(editor, R.id.rv_cliparts, 0);
        ImageClipArt clipArt = (ImageClipArt) canvas().getChildAt(canvas().getChildCount() - 1);
        assertEquals(R.drawable.ic_logo, shadowOf(clipArt.image.getDrawable()).getCreatedFromResId());
        ShadowLooper.idleMainLooper();

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) clipArt.getLayoutParams();
        // Dragging the image from (10,10) to (40,60) must add 30 and 50 to the layout margins,
        // which is how this clip art moves.
        touch(clipArt.image, MotionEvent.ACTION_DOWN, 10, 10);
        touch(clipArt.image, MotionEvent.ACTION_MOVE, 40, 60);
        assertEquals(30, params.leftMargin);
        assertEquals(50, params.topMargin);
        ShadowLooper.idleMainLooper();

        int width = clipArt.getWidth();
        // Pulling the scale button from (200,200) to (240,240) moves it 40 on each axis, and the
        // width must grow by 80.
        touch(clipArt.btnscl, MotionEvent.ACTION_DOWN, 200, 200);
        touch(clipArt.btnscl, MotionEvent.ACTION_MOVE, 240, 240);
        assertEquals(width + 80, params.width);
        ShadowLooper.idleMainLooper();

        int[] origin = new int[2];
        canvas().getLocationOnScreen(origin);
        // The clip art's centre on screen: the canvas's screen origin, plus the margins, plus half
        // the size.
        int pivotX = origin[0] + params.leftMargin + clipArt.getWidth() / 2, pivotY = origin[1] + params.topMargin + clipArt.getHeight() / 2;
        // The rotate drag goes from 50 right of the pivot to 50 below it, a quarter turn, so the
        // rotation must be 90 degrees to within 1.
        touch(clipArt.btnrot, MotionEvent.ACTION_DOWN, pivotX + 50, pivotY);
        touch(clipArt.btnrot, MotionEvent.ACTION_MOVE, pivotX, pivotY + 50);
        assertEquals(90f, clipArt.getRotation(), 1f);
        ShadowLooper.idleMainLooper();
        int height = clipArt.getHeight();
        // With the clip art turned a quarter, pulling the scale button 40 to the left with no
        // vertical move must now grow the height by 80.
        touch(clipArt.btnscl, MotionEvent.ACTION_DOWN, 200, 200);
        touch(clipArt.btnscl, MotionEvent.ACTION_MOVE, 160, 200);
        assertEquals(height + 80, params.height);

        // Tapping the background hides the clip art's rotate and delete buttons.
        editor.findViewById(R.id.iv_background).performClick();
        assertEquals(View.GONE, clipArt.btnrot.getVisibility());
        assertEquals(View.GONE, clipArt.iv_deleted.getVisibility());

        // performClick still runs the listener of a GONE view, and that listener removes the clip
        // art from the canvas.
        clipArt.iv_deleted.performClick();
        assertEquals(-1, canvas().indexOfChild(clipArt));
    }

    @Test
    public void filtersOpenWithTheirLayout() {
        startEditor();
        // Option 7 starts Filters. Its content frame must hold exactly one child, the layout it
        // set.
        tapItem(editor, R.id.rv_options, 7);
        Filters filters = next(editor, Filters.class);
        assertEquals(1, ((ViewGroup) filters.findViewById(android.R.id.content)).getChildCount());
    }

    /** Answers the Dexter request that {@code asker} started, granting every permission. */
    private static void answerPermissions(Activity asker) {
        // Dexter asks through its own activity, which then sends the platform permission request.
        // That request must name the three permissions in PERMISSIONS order.
        DexterActivity dexter = next(asker, DexterActivity.class);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(dexter).getNextStartedActivity().getAction());
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(shadowOf(dexter).getLastRequestedPermission().requestedPermissions));
        // Grants the permissions in the shadow package manager, then gives Dexter a matching
        // all-granted result, so permission checks and the callback agree.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        int[] granted = new int[PERMISSIONS.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode, PERMISSIONS, granted);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void firstLaunchShowsTheIntroUntilThePermissionsAreAnswered() {
        // false is the first-launch state, in which starting the editor must start the intro.
        PreferenceClass.setFirstTimeLaunchStatus(RuntimeEnvironment.getApplication(), Constants.PREF_LAUNCH, false);
        startEditor();
        IntroActivity intro = next(editor, IntroActivity.class);
        View slideButton = intro.findViewById(R.id.btn_permissions);
        assertNotNull(slideButton);

        // The next button is reached by position, as child 1 of the content root's first child.
        // Clicking it before the permissions are answered shows the error toast and keeps the
        // intro open.
        Button nextButton = (Button) ((ViewGroup) ((ViewGroup) intro.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        nextButton.performClick();
        assertEquals(intro.getString(R.string.error_message), ShadowToast.getTextOfLatestToast());
        assertFalse(intro.isFinishing());

        // Camera is marked as needing a rationale before the permission button is clicked.
        shadowOf(intro.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        slideButton.performClick();
        answerPermissions(intro);
        // Answering the permissions sets the preference back to true, and the intro starts the
        // home screen and finishes.
        assertTrue(PreferenceClass.getFirstTimeLaunchStatus(intro));
        next(intro, StartActivity.class);
        assertTrue(intro.isFinishing());

        // With the preference now true, a fresh editor starts no other activity.
        startEditor();
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void homeScreenAsksThePermissionsAndOnlyThePhotoTileOpensTheEditor() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        answerPermissions(start);

        // The video and saved-item tiles start nothing. Only the photo tile starts the editor.
        start.findViewById(R.id.layout_textonvideo).performClick();
        start.findViewById(R.id.layout_savedphoto).performClick();
        start.findViewById(R.id.layout_savedvideos).performClick();
        assertNull(shadowOf(start).getNextStartedActivity());
        start.findViewById(R.id.layout_textonphoto).performClick();
        assertSame(TextonPhotoActivity.class, next(start, TextonPhotoActivity.class).getClass());
    }

    @Test
    public void colourUtilDarknessAndRipple() {
        // Red counts as dark, as black does, while white does not.
        assertTrue(ColorUtil.isColorDark(Color.RED));
        assertTrue(ColorUtil.isColorDark(Color.BLACK));
        assertFalse(ColorUtil.isColorDark(Color.WHITE));
        // In this example each channel of (200,100,50) is halved, giving (100,50,25).
        assertEquals(Color.rgb(100, 50, 25), ColorUtil.getRippleColor(Color.rgb(200, 100, 50)));
    }
}
