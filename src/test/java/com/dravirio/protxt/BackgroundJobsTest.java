/*
 * Robolectric tests of every background route into the editor: the colour picker dialog, camera
 * and gallery results, the three wallpaper grids, and the Backgrounds grid. Each test drives the
 * real screens through the inherited startEditor, tapItem, next and returnResult helpers. It then
 * reads the drawable of iv_background in the editor that was started. The checks are that the
 * chosen colour, bitmap or resource is shown and that the static wallpaper flags end up cleared.
 */
package com.dravirio.protxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravirio.protxt.activities.BackgroundImageActivity;
import com.dravirio.protxt.activities.BackgroundSelectionActivity;
import com.dravirio.protxt.activities.BackgroundsActivity;
import com.dravirio.protxt.activities.TextonPhotoActivity;
import com.dravirio.protxt.classes.Constants;
import com.dravirio.protxt.fragments.ColorFragment;
import com.dravirio.protxt.fragments.ImageFragment;
import com.dravirio.protxt.fragments.TextureFragment;
import com.flask.colorpicker.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest extends EditorTestBase {

    private BackgroundSelectionActivity openSelection() {
        startEditor();
        // Option 3 is Background, which starts BackgroundSelectionActivity.
        tapItem(editor, R.id.rv_options, 3);
        return next(editor, BackgroundSelectionActivity.class);
    }

    private static Drawable background(Activity editor) {
        return ((ImageView) editor.findViewById(R.id.iv_background)).getDrawable();
    }

    private static int resourceOf(Drawable drawable) {
        // Works only for drawables made from a resource id, which the shadow records.
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void colourPickerOpensAnEditorWithThePickedColour() {
        BackgroundSelectionActivity selection = openSelection();
        selection.findViewById(R.id.layout_colors).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ColorPickerView wheel = find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        // Gives the wheel a 200 by 200 size so a touch has somewhere to land. The release at the
        // middle of the right edge is where the assertion below expects red.
        wheel.layout(0, 0, 200, 200);
        touch(wheel, MotionEvent.ACTION_UP, 200, 100);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs posted work so that confirming the colour starts the editor.
        ShadowLooper.idleMainLooper();

        TextonPhotoActivity coloured = next(selection, TextonPhotoActivity.class);
        assertEquals(Color.RED, ((ColorDrawable) background(coloured)).getColor());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cameraAndGalleryResultsOpenAnEditorShowingThem() throws IOException {
        BackgroundSelectionActivity selection = openSelection();
        ShadowActivity shadow = shadowOf(selection);

        selection.findViewById(R.id.layout_camera).performClick();
        ShadowActivity.IntentForResult camera = request(shadow);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(Constants.CAMERA_REQUEST, camera.requestCode);
        // A cancelled camera result must start no activity.
        shadow.receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        // A 16 by 12 bitmap is returned as the data extra; its width of 16 identifies it in the
        // editor.
        Bitmap photo = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        Drawable shown = background(next(selection, TextonPhotoActivity.class));
        assertEquals(16, ((BitmapDrawable) shown).getBitmap().getWidth());

        selection.findViewById(R.id.layout_gallery).performClick();
        ShadowActivity.IntentForResult gallery = request(shadow);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals("image/*", gallery.intent.getType());
        assertEquals(Constants.GALLERY_LOAD_IMAGE, gallery.requestCode);
        // Writes a real 64 by 40 PNG through the content resolver so the editor can decode it from
        // the URI. This needs the native graphics mode set on the test.
        Uri image = selection.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        try (OutputStream out = selection.getContentResolver().openOutputStream(image)) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(image));
        shown = background(next(selection, TextonPhotoActivity.class));
        assertEquals(64, ((BitmapDrawable) shown).getBitmap().getWidth());
        assertEquals(40, ((BitmapDrawable) shown).getBitmap().getHeight());

        selection.findViewById(R.id.layout_wallpapers).performClick();
        // The wallpaper entry only has to start the wallpaper screen.
        next(selection, BackgroundImageActivity.class);
    }

    /** The request the activity sent for a result, taken off both lists of started activities. */
    private static ShadowActivity.IntentForResult request(ShadowActivity shadow) {
        shadow.getNextStartedActivity();
        // startActivityForResult records the launch in both lists, so the plain entry is dropped
        // first.
        return shadow.getNextStartedActivityForResult();
    }

    @Test
    public void wallpaperTabsFollowThePagerAndEachGridOpensAnEditor() {
        BackgroundImageActivity wallpapers = Robolectric.buildActivity(BackgroundImageActivity.class).setup().get();
        ViewPager pager = wallpapers.findViewById(R.id.vp_fragments);
        ViewGroup tabs = wallpapers.findViewById(R.id.tabHost);
        // Tabs follow page order: images, textures, colours.
        assertEquals("Texture", ((TextView) tabs.getChildAt(1)).getText().toString());

        // Clicking a tab moves the pager, and moving the pager recolours the tabs, so the selected
        // tab's text colour differs from the other two.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        int selected = ((TextView) tabs.getChildAt(1)).getCurrentTextColor();
        assertTrue(selected != ((TextView) tabs.getChildAt(2)).getCurrentTextColor());
        assertTrue(selected != ((TextView) tabs.getChildAt(0)).getCurrentTextColor());

        // Expected cells per page: 20 images, 20 textures, and one cell for each bg_colors entry.
        int[] counts = {20, 20, wallpapers.getResources().getStringArray(R.array.bg_colors).length};
        Class<?>[] pages = {ImageFragment.class, TextureFragment.class, ColorFragment.class};
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page);
            ShadowLooper.idleMainLooper();
            GridView grid = null;
            for (Fragment fragment : wallpapers.getSupportFragmentManager().getFragments()) {
                // The pager can hold several fragments at once, so the grid comes from the
                // fragment whose class matches the page.
                grid = fragment.getClass() == pages[page] ? (GridView) fragment.getView() : grid;
            }
            assertEquals(counts[page], grid.getAdapter().getCount());
            // Item 4 must show posterbg5, texture5 or the colour at index 4, depending on the
            // page.
            grid.performItemClick(null, 4, 4);

            Drawable shown = background(next(wallpapers, TextonPhotoActivity.class));
            if (page == 0) {
                assertEquals(R.drawable.posterbg5, resourceOf(shown));
            } else if (page == 1) {
                assertEquals(R.drawable.texture5, resourceOf(shown));
            } else {
                assertEquals(Color.parseColor(wallpapers.getResources().getStringArray(R.array.bg_colors)[4]), ((ColorDrawable) shown).getColor());
            }
            // The editor clears every flag once it has applied one, so each page starts clean.
            assertFalse(Constants.isBackgroundImage || Constants.isTextureImage || Constants.isBgColor);
        }
    }

    @Test
    public void backgroundsGridReturnsThePositionTheEditorShows() {
        startEditor();
        tapItem(editor, R.id.rv_options, 4);
        // Only peeked, so the request is still there for the next call.
        ShadowActivity.IntentForResult request = shadowOf(editor).peekNextStartedActivityForResult();
        assertEquals(Constants.CATAGORY_BACKGROUND_IMAGE, request.requestCode);
        BackgroundsActivity backgrounds = next(editor, BackgroundsActivity.class);
        GridView grid = backgrounds.findViewById(R.id.gv_backgrounds);
        // The Backgrounds grid holds a single image, and tapping it returns position 0 as
        // bgPosition.
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        assertEquals(0, shadowOf(backgrounds).getResultIntent().getIntExtra("bgPosition", -1));

        returnResult(editor, backgrounds);
        // bgPosition 0 goes through imgs() in the editor and shows ic_logo.
        assertEquals(R.drawable.ic_logo, resourceOf(background(editor)));
    }

    /** The first view of the type under {@code root}. */
    @SuppressWarnings("unchecked")
    private static <T> T find(View root, Class<T> type) {
        // Searches depth-first, checking a parent before its children, and returns null when
        // nothing matches.
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
