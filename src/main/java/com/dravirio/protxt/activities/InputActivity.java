/*
 * Lets the user type or edit one text item and hands it back to TextonPhotoActivity, whose static
 * fields and clipArtList are the state the two screens share. onCreate reads the saved language
 * choice; for any choice other than index 0 it attaches a CustomKeyboard to the input in place of
 * the system keyboard. When TextonPhotoActivity.editCheck is set, setText loads the item at the
 * intent's "position" extra, and setTextValue copies that item's spacing, size, rotation,
 * alignment and font into the shared fields and the input. The create-clipart menu item writes the
 * text back through saveTextInfor and returns it as the activity result.
 */
package com.dravirio.protxt.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.dravirio.protxt.ClipartsModule.TextClipArt;
import com.dravirio.protxt.R;
import com.dravirio.protxt.classes.Constants;
import com.dravirio.protxt.classes.PreferenceClass;
import com.dravirio.protxt.keyboard.CustomKeyboard;
import com.dravirio.protxt.keyboard.SearchListener;

public class InputActivity extends AppCompatActivity implements SearchListener {
    /**
     * Static so that saveTextInfor, itself static, can read the typed text; each onCreate points
     * it at the newest instance's field.
     */
    public static EditText et_input;
    /**
     * Stays null until a non-zero language is applied, which is why the language dialog checks it
     * before detaching.
     */
    public CustomKeyboard mCustomKeyboard;
    InputActivity mActivity;
    ActionBar actionBar;
    Toolbar toolbar;
    Bundle bundle;
    /**
     * Index into TextonPhotoActivity.clipArtList of the item being edited; stays 0 when the intent
     * carries no extras.
     */
    int position;
    private boolean isEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input);
        mActivity = this;
        actionBar = getSupportActionBar();
        toolbar = findViewById(R.id.mToolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Add Text");

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        et_input = findViewById(R.id.et_input);

        // The stored value is an index into the dialog's list (0 English, 1 Arabic, 2 Urdu, 3
        // Hindi), and only index 0 keeps the system keyboard.
        Constants.LANGUAGE_OPTION = PreferenceClass.getLanguagePreference(this);

        if (Constants.LANGUAGE_OPTION != 0) {
            applyCustomKeyboard();
        }

        setText();
    }

    private void setText() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt yields 0 when the key is absent, so a missing extra selects the first item.
            position = bundle.getInt("position");
        }

        // An existing item is loaded only in edit mode and only when the list has entries;
        // otherwise the input starts blank.
        if (TextonPhotoActivity.editCheck) {
            if (TextonPhotoActivity.clipArtList != null && TextonPhotoActivity.clipArtList.size() != 0) {
                setTextValue(position);
            }
        }
    }

    @Override
    public void searchResult(String result) {

    }

    public void showLanguageDialog() {
        final CharSequence[] items = {"English", "Arabic", "Urdu", "Hindi"};
        AlertDialog.Builder language_builder = new AlertDialog.Builder(this);
        language_builder.setTitle("Select Your Language");
        language_builder.setIcon(R.mipmap.ic_launcher);
        // Passing -1 means no item is preselected. A tap only marks the choice; Yes saves it and
        // applies the keyboard, No leaves both unchanged.
        language_builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Constants.LANGUAGE_OPTION = which;
            }
        });

        language_builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stored so that onCreate picks this language up on later visits to this
                        // screen.
                        PreferenceClass.setLanguagePreference(InputActivity.this.getApplicationContext(), Constants.PREF_LANGUAGE, Constants.LANGUAGE_OPTION);
                        if (Constants.LANGUAGE_OPTION != 0) {
                            applyCustomKeyboard();
                        } else {
                            // The custom keyboard only exists if a non-English language was applied before
                            if (mCustomKeyboard != null) {
                                // Detaching the input first means the hidden custom keyboard no
                                // longer drives it.
                                mCustomKeyboard.registerEditText(null);
                                mCustomKeyboard.hideCustomKeyboard();
                            }
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            // SHOW_FORCED brings the system keyboard back, since
                            // applyCustomKeyboard had hidden it.
                            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        }
                    }
                });
        language_builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        AlertDialog alert = language_builder.create();
        alert.show();

    }

    private void applyCustomKeyboard() {
        // A new instance is built on each call, replacing any earlier one held in mCustomKeyboard.
        mCustomKeyboard = new CustomKeyboard(this, Constants.LANGUAGE_OPTION, R.id.keyboardview, InputActivity.this);
        mCustomKeyboard.registerEditText(et_input);
        // The system keyboard is dismissed so it does not cover the custom one.
        hideKeyboard();
    }

    private void hideKeyboard() {
        // A window token comes from the focused view; with nothing focused, nothing is hidden.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Copies the stored item's settings into TextonPhotoActivity's shared fields first, then
     * styles the input from those fields, so saveTextInfor later writes the same values back
     * unless they were changed meanwhile. mainClipart is set to the clip art the item holds, and
     * its tv shows the text.
     */
    private void setTextValue(int index) {
        TextClipArt bean = TextonPhotoActivity.clipArtList.get(index);
        TextonPhotoActivity.ProgressLetterSpace = bean.getLetterspace();
        TextonPhotoActivity.ProgressLineSpace = bean.getLinespace();
        TextonPhotoActivity.ProgressZoom = bean.getFontsize();
        TextonPhotoActivity.xRotationValue = bean.getRotateX();
        TextonPhotoActivity.yRotationValue = bean.getRotateY();
        TextonPhotoActivity.ProgressZRotation = bean.getRotateZ();
        TextonPhotoActivity.Alignment = bean.getTxtalignment();
        TextonPhotoActivity.FontValue = bean.getFontValue();
        TextonPhotoActivity.maintext = bean.getText();
        TextonPhotoActivity.mainClipart = bean.getClipArt();
        // FontValue is used here as a typeface style; the branch below then replaces the typeface
        // with TextonPhotoActivity.tf.
        et_input.setTypeface(null, TextonPhotoActivity.FontValue);
        et_input.setTextSize(TextonPhotoActivity.ProgressZoom);
        et_input.setRotationX(TextonPhotoActivity.xRotationValue);
        et_input.setRotationY(TextonPhotoActivity.yRotationValue);
        et_input.setRotation(TextonPhotoActivity.ProgressZRotation);


        if (TextonPhotoActivity.maintext.length() >= 0) {
            TextonPhotoActivity.mainClipart.tv.setText(TextonPhotoActivity.maintext);
            et_input.setText(TextonPhotoActivity.maintext);
            et_input.setTypeface(TextonPhotoActivity.tf);
        } else {
            TextonPhotoActivity.mainClipart.tv.setText("");
            et_input.setText("");
        }
        // Spacing runs last because mSpace rewrites tv's text from maintext, overwriting the plain
        // text just set.
        mSpace(TextonPhotoActivity.ProgressLetterSpace);
        mLineSpace(TextonPhotoActivity.ProgressLineSpace);
    }

    // Line Spacing Method
    public static void mLineSpace(int lineSpace) {
        // The value becomes a line-height multiplier with no extra pixels: 10 gives 1.0, 5 gives
        // 0.5, and 0 is mapped to 0.08 instead of a zero multiplier.
        if (lineSpace == 0) {
            TextonPhotoActivity.mainClipart.tv.setLineSpacing(0.0f, 0.08f);
        } else {
            TextonPhotoActivity.mainClipart.tv.setLineSpacing(0.0f, lineSpace * 0.1f);
        }

    }

    // Spacing Method: widens each space of the text to the given number of spaces
    public static void mSpace(int letterSpace) {
        String[] spaces = new String[]{"", " ", "  ", "   ", "    ",
                "     ", "      ", "       ", "        ",
                "         ", "          ", "           ", "            ",
                "             ", "              ", "               ", "                ",
                "                 ", "                  ", "                   ",
                "                    "};

        // letterSpace must be 0..20, the 21 entries of spaces, or this throws. It works from
        // maintext, not the view's text, so repeated calls don't compound. For example, 3 turns
        // "a b" into "a   b".
        TextonPhotoActivity.mainClipart.tv.setText(TextonPhotoActivity.maintext.replace(" ", spaces[letterSpace]));
    }

    //save all values to main textClipart
    public static void saveTextInfor() {
        TextClipArt bean;
        TextClipArt bean1;
        // The slot written is TextonPhotoActivity.Position, not this screen's position field.
        bean = TextonPhotoActivity.clipArtList.get(TextonPhotoActivity.Position);
        // The entry's nested clip art is kept and reattached to mainClipart, so replacing the
        // entry does not lose it.
        bean1 = bean.getClipArt();
        // The text comes from the input field, not from maintext.
        TextonPhotoActivity.mainClipart.setText(et_input.getText().toString());
        TextonPhotoActivity.mainClipart.setFontsize(TextonPhotoActivity.ProgressZoom);
        TextonPhotoActivity.mainClipart.setRotateX(TextonPhotoActivity.xRotationValue);
        TextonPhotoActivity.mainClipart.setRotateY(TextonPhotoActivity.yRotationValue);
        TextonPhotoActivity.mainClipart.setRotateZ(TextonPhotoActivity.ProgressZRotation);
        TextonPhotoActivity.mainClipart.setTxtalignment(TextonPhotoActivity.Alignment);
        TextonPhotoActivity.mainClipart.setLinespace(TextonPhotoActivity.ProgressLineSpace);
        TextonPhotoActivity.mainClipart.setLetterspace(TextonPhotoActivity.ProgressLetterSpace);
        TextonPhotoActivity.mainClipart.setFontValue(TextonPhotoActivity.FontValue);
        TextonPhotoActivity.mainClipart.tv.setTypeface(TextonPhotoActivity.tf);
        TextonPhotoActivity.mainClipart.setClipArt(bean1);
        // The list entry is replaced by mainClipart, which now carries every current setting.
        TextonPhotoActivity.clipArtList.set(TextonPhotoActivity.Position, TextonPhotoActivity.mainClipart);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_input_item, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_selectLanguage:
                showLanguageDialog();
                break;
            case R.id.menu_createClipart:
                Intent intent = new Intent(InputActivity.this, TextonPhotoActivity.class);
                String text = et_input.getText().toString();
                // Empty text is refused with a toast and the screen stays open.
                if (!text.equals("")) {
                    // In edit mode the result also carries the position, telling the caller which
                    // item changed.
                    if (TextonPhotoActivity.editCheck) {
                        intent.putExtra(Constants.INPUT_TEXT, text);
                        intent.putExtra(Constants.INPUT_TEXT_POSITION, position);
                        // The shared item is updated only when every shared object it touches
                        // exists and the list has entries; the result is returned either way.
                        if (TextonPhotoActivity.mainClipart != null && TextonPhotoActivity.maintext!=null && TextonPhotoActivity.mainClipart.tv!=null  && TextonPhotoActivity.clipArtList.size() != 0) {
                            // maintext is updated so later mSpace calls rebuild tv from the new
                            // text rather than the old.
                            TextonPhotoActivity.maintext = text;
                            TextonPhotoActivity.mainClipart.tv.setText(TextonPhotoActivity.maintext);
                            saveTextInfor();
                        }
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        intent.putExtra(Constants.INPUT_TEXT, text);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    Toast.makeText(this, "Kindly! Enter your text..", Toast.LENGTH_SHORT).show();
                }
                break;
            // The up arrow closes the screen without setResult, so the caller receives
            // RESULT_CANCELED.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
