/*
 * Robolectric tests for text in the editor. They cover adding and editing text through
 * InputActivity, the custom script keyboard and its saved language, the fonts screen, moving,
 * scaling and turning a text clip art, and drawing its stroke and shadow. addText chains the
 * helpers: option 0 starts InputActivity, create types into the static et_input and clicks the
 * create menu item, and returnResult hands the result to the editor, which then exposes the text
 * as mainClipart. The tests read editor state through static fields of TextonPhotoActivity and
 * InputActivity, some of which the base class resets.
 */
package com.dravirio.protxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravirio.protxt.ClipartsModule.StrokeTextView;
import com.dravirio.protxt.ClipartsModule.TextClipArt;
import com.dravirio.protxt.activities.FontsActivity;
import com.dravirio.protxt.activities.InputActivity;
import com.dravirio.protxt.activities.TextonPhotoActivity;
import com.dravirio.protxt.classes.Constants;
import com.dravirio.protxt.classes.PreferenceClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextJobsTest extends EditorTestBase {

    /**
     * option is an index into the editor's options list. Here 0 adds text, 1 edits the selected
     * text and 2 opens fonts.
     */
    private InputActivity openInput(int option) {
        tapItem(editor, R.id.rv_options, option);
        return next(editor, InputActivity.class);
    }

    private void create(InputActivity input, String text) {
        InputActivity.et_input.setText(text);
        shadowOf(input).clickMenuItem(R.id.menu_createClipart);
    }

    private TextClipArt addText(String text) {
        InputActivity input = openInput(0);
        create(input, text);
        returnResult(editor, input);
        // The clip art the editor marks as selected after it handles the result.
        return TextonPhotoActivity.mainClipart;
    }

    @Test
    public void addTextPutsTheTextOnTheCanvasAndSelectsIt() {
        startEditor();
        TextClipArt first = addText("Hello world");

        assertEquals("Hello world", first.tv.getText().toString());
        assertSame(editor.findViewById(R.id.rl_canvas), first.getParent());
        assertEquals(1, TextonPhotoActivity.clipArtList.size());
        assertSame(first, TextonPhotoActivity.clipArtList.get(0));
        // Position is the selected text's index in clipArtList: 0 after the first add, 1 after the
        // second.
        assertEquals(0, TextonPhotoActivity.Position);

        // Analytics calls are checked through the lines logged under the FirebaseAnalytics tag.
        assertTrue(logged("screen TextonPhotoActivity"));
        assertTrue(logged("event add_text Bundle[{value=Hello world}]"));

        TextClipArt second = addText("Second");
        assertEquals(2, TextonPhotoActivity.clipArtList.size());
        assertSame(second, TextonPhotoActivity.mainClipart);
        assertEquals(1, TextonPhotoActivity.Position);
    }

    /**
     * True when any line under that tag equals message exactly.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void emptyInputShowsAToastAndKeepsTheInputOpen() {
        startEditor();
        InputActivity input = openInput(0);
        create(input, "");
        // Empty text shows this toast, and InputActivity stays open, so no result goes back.
        assertEquals("Kindly! Enter your text..", ShadowToast.getTextOfLatestToast());
        assertFalse(input.isFinishing());
    }

    @Test
    public void editTextChangesTheSelectedTextInPlace() {
        startEditor();
        TextClipArt first = addText("First");
        addText("Second");
        // A down and an up on the first text select it again, since the second add made the second
        // text selected.
        touch(first, MotionEvent.ACTION_DOWN, 80, 40);
        touch(first, MotionEvent.ACTION_UP, 80, 40);
        assertSame(first, TextonPhotoActivity.mainClipart);

        InputActivity input = openInput(1);
        // Option 1 passes the selected index as the position extra and loads that text into the
        // input.
        assertEquals(0, input.getIntent().getIntExtra("position", -1));
        assertEquals("First", InputActivity.et_input.getText().toString());
        create(input, "Changed");
        returnResult(editor, input);

        assertEquals("Changed", first.tv.getText().toString());
        assertSame(first, TextonPhotoActivity.clipArtList.get(0));
        assertEquals(2, TextonPhotoActivity.clipArtList.size());
        // The edit changes the text view in place: the list and the canvas still hold two texts,
        // and the first keeps index 0.
        assertEquals(2, countTexts());
    }

    private int countTexts() {
        RelativeLayout canvas = editor.findViewById(R.id.rl_canvas);
        int texts = 0;
        for (int i = 0; i < canvas.getChildCount(); i++) {
            texts += canvas.getChildAt(i) instanceof TextClipArt ? 1 : 0;
        }
        return texts;
    }

    /**
     * which is the row in the language dialog. The positive button applies the choice.
     */
    private static void chooseLanguage(InputActivity input, int which) {
        shadowOf(input).clickMenuItem(R.id.menu_selectLanguage);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, which, which);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void customKeyboardTypesTheChosenScript() {
        startEditor();
        InputActivity input = openInput(0);
        KeyboardView keyboardView = input.findViewById(R.id.keyboardview);
        // The custom keyboard stays hidden until a script language is chosen.
        assertEquals(View.GONE, keyboardView.getVisibility());

        chooseLanguage(input, 1);
        assertEquals(View.VISIBLE, keyboardView.getVisibility());
        // Language 1 loads a keyboard whose first key types code point 0x0627.
        Keyboard.Key alef = keyboardView.getKeyboard().getKeys().get(0);
        assertEquals(0x0627, alef.codes[0]);

        EditText text = InputActivity.et_input;
        text.setText("ab");
        // With the cursor between a and b, the key inserts at the cursor, giving a, 0x0627, b.
        // Delete then removes the character before the cursor.
        text.setSelection(1);
        pressKey(keyboardView, alef);
        assertEquals("a\u0627b", text.getText().toString());
        pressKey(keyboardView, key(keyboardView, Keyboard.KEYCODE_DELETE));
        assertEquals("ab", text.getText().toString());
        // The done key hides the keyboard.
        pressKey(keyboardView, key(keyboardView, Keyboard.KEYCODE_DONE));
        assertEquals(View.GONE, keyboardView.getVisibility());

        // Language 3 loads a keyboard whose first key is 0x0905, and 3 is stored as the language
        // preference.
        chooseLanguage(input, 3);
        assertEquals(0x0905, keyboardView.getKeyboard().getKeys().get(0).codes[0]);
        assertEquals(3, PreferenceClass.getLanguagePreference(input));

        // A new InputActivity reads the stored preference, so it opens with that keyboard already
        // shown. Choosing row 0 hides it.
        InputActivity again = openInput(0);
        KeyboardView againKeyboard = again.findViewById(R.id.keyboardview);
        assertEquals(View.VISIBLE, againKeyboard.getVisibility());
        assertEquals(0x0905, againKeyboard.getKeyboard().getKeys().get(0).codes[0]);
        chooseLanguage(again, 0);
        assertEquals(View.GONE, againKeyboard.getVisibility());
    }

    /**
     * Returns the first key whose primary code equals code, and fails the test when the layout has
     * none.
     */
    private static Keyboard.Key key(KeyboardView view, int code) {
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                return key;
            }
        }
        throw new AssertionError("no key " + code);
    }

    private static void pressKey(KeyboardView view, Keyboard.Key key) {
        // KeyboardView finds the key from the touch position, so the press lands at the centre of
        // the key's bounds, with the up 50 ms after the down.
        float x = key.x + key.width / 2f, y = key.y + key.height / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void fontListShowsTheTextInEachFontAndAppliesThePickedOne() {
        startEditor();
        TextClipArt text = addText("Hello world");
        tapItem(editor, R.id.rv_options, 2);
        FontsActivity fonts = next(editor, FontsActivity.class);
        RecyclerView list = fonts.findViewById(R.id.rv_fonts);
        // The list has 15 rows, and each row shows the current text. btn_urdufonts leaves it
        // empty, and btn_englishfonts restores the rows before row 3 is tapped.
        assertEquals(15, list.getAdapter().getItemCount());
        TextView row = (TextView) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Hello world", row.getText().toString());

        fonts.findViewById(R.id.btn_urdufonts).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        fonts.findViewById(R.id.btn_englishfonts).performClick();
        tapItem(fonts, R.id.rv_fonts, 3);
        // The picked row comes back as the font type and font position extras. The editor then
        // sets tf and applies that same Typeface to the selected text.
        assertEquals(Constants.TYPE_ENGLISH, shadowOf(fonts).getResultIntent().getStringExtra(Constants.FONT_TYPE));
        assertEquals(3, shadowOf(fonts).getResultIntent().getIntExtra(Constants.FONT_POSITION, -1));

        returnResult(editor, fonts);
        assertNotNull(TextonPhotoActivity.tf);
        assertSame(TextonPhotoActivity.tf, text.tv.getTypeface());
    }

    @Test
    public void dragScaleAndRotateMoveTheText() {
        startEditor();
        TextClipArt text = addText("Move me");
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) text.getLayoutParams();
        int left = params.leftMargin, top = params.topMargin;
        // Dragging the text from (80,40) to (110,90) must add 30 and 50 to its margins.
        touch(text, MotionEvent.ACTION_DOWN, 80, 40);
        touch(text, MotionEvent.ACTION_MOVE, 110, 90);
        assertEquals(left + 30, params.leftMargin);
        assertEquals(top + 50, params.topMargin);
        ShadowLooper.idleMainLooper();

        int width = text.getWidth();
        // Pulling the scale button out by 40 on each axis must widen the text.
        touch(text.btnscl, MotionEvent.ACTION_DOWN, 200, 200);
        touch(text.btnscl, MotionEvent.ACTION_MOVE, 240, 240);
        assertTrue(((RelativeLayout.LayoutParams) text.getLayoutParams()).width > width);

        ShadowLooper.idleMainLooper();
        int[] canvas = new int[2];
        ((View) text.getParent()).getLocationOnScreen(canvas);
        RelativeLayout.LayoutParams now = (RelativeLayout.LayoutParams) text.getLayoutParams();
        // The text's centre on screen: the canvas origin, plus the margins, plus half the size.
        int pivotX = canvas[0] + now.leftMargin + text.getWidth() / 2, pivotY = canvas[1] + now.topMargin + text.getHeight() / 2;
        touch(text.btnrot, MotionEvent.ACTION_DOWN, pivotX + 50, pivotY);
        touch(text.btnrot, MotionEvent.ACTION_MOVE, pivotX, pivotY + 50);
        assertEquals(90f, text.getRotation(), 1f);
        ShadowLooper.idleMainLooper();
        int height = text.getHeight();
        // After the quarter turn, a 40-pixel pull to the left with no vertical move must grow the
        // height by 80.
        touch(text.btnscl, MotionEvent.ACTION_DOWN, 200, 200);
        touch(text.btnscl, MotionEvent.ACTION_MOVE, 160, 200);
        assertEquals(height + 80, ((RelativeLayout.LayoutParams) text.getLayoutParams()).height);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void strokeAndShadowAreDrawn() {
        startEditor();
        StrokeTextView tv = addText("HHH").tv;
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(60);
        // White text drawn on black gives no red pixel before the stroke is turned on.
        assertFalse(draws(tv, Color.RED));

        tv.setStroke(true);
        tv.setStrokeColor(Color.RED);
        tv.setStrokeWidth(6);
        assertTrue(draws(tv, Color.RED));

        tv.setStroke(false);
        tv.setShadowclr(Color.BLUE);
        // The large offset of 52 by 42 sets the blue shadow apart from the white glyphs, so blue
        // shows only while the shadow is on.
        tv.setShadowX(52);
        tv.setShadowY(42);
        tv.setShadow(true);
        assertTrue(draws(tv, Color.BLUE));
        tv.setShadow(false);
        assertFalse(draws(tv, Color.BLUE));
    }

    private static boolean draws(View view, int color) {
        // Draws the view at 300 by 120 onto black and reports whether any pixel leans toward color
        // on all three channels.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 120);
        Bitmap bitmap = Bitmap.createBitmap(300, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        view.draw(new Canvas(bitmap));
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 120; y++) {
                int pixel = bitmap.getPixel(x, y);
                if (leans(Color.red(pixel), Color.red(color)) && leans(Color.green(pixel), Color.green(color))
                        && leans(Color.blue(pixel), Color.blue(color))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A channel leans the way the wanted one does: dark where that is 0, lit where it is 255. */
    private static boolean leans(int channel, int wanted) {
        // For example, with pure red wanted, red must exceed 80 while green and blue stay under
        // 40. A white pixel (255,255,255) fails on green, and a black one fails on red.
        return wanted == 0 ? channel < 40 : channel > 80;
    }
}
