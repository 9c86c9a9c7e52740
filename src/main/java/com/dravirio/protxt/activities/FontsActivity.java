/*
 * Lets the user choose a font for the current text from four language groups. A group button swaps
 * the list's adapter and records the group in the static Constants.FONT_OPTION. Tapping a list
 * item reads that group back and returns it with the item position as the activity result. The
 * English group is selected on open.
 */
package com.dravirio.protxt.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.dravirio.protxt.R;
import com.dravirio.protxt.adapter.FontAdapter;
import com.dravirio.protxt.classes.Constants;
import com.dravirio.protxt.classes.Fonts;

public class FontsActivity extends AppCompatActivity implements View.OnClickListener, FontAdapter.OnItemClickListener {

    private Button btnEnglishfonts;
    private Button btnUrdufonts;
    private Button btnArabicfonts;
    private Button btnHindifonts;
    private RecyclerView rvFonts;
    String currentText;
    LinearLayoutManager linearLayoutManager;
    FontAdapter mFontAdapter;
    Bundle bundle;
    /**
     * Supplies the four per-language font lists handed to each FontAdapter; it is built before any
     * group button can be clicked.
     */
    Fonts fonts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, or the window rejects the request.
        requestWindowFeature (Window.FEATURE_NO_TITLE);
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_fonts);
        fonts = new Fonts (this);
        findViews ();

        bundle = getIntent ().getExtras ();
        // Requires the starting intent to have extras; the text is passed to each adapter to
        // render the font previews.
        currentText = bundle.getString (Constants.CURRENT_TEXT);
        // Runs onClick synchronously, so FONT_OPTION is 1 and an English adapter is attached
        // before the lines below. This only works because findViews has already set the click
        // listener.
        btnEnglishfonts.performClick ();

        // Replaces the adapter just made by performClick with another English list, so the list
        // shows English fonts either way.
        mFontAdapter = new FontAdapter (this, currentText, fonts.getEnglishFontsAdd ());
        rvFonts.setAdapter (mFontAdapter);
        mFontAdapter.setOnItemClickListener (this);
    }

    private void findViews() {

        btnEnglishfonts = (Button) findViewById (R.id.btn_englishfonts);
        btnUrdufonts = (Button) findViewById (R.id.btn_urdufonts);
        btnArabicfonts = (Button) findViewById (R.id.btn_arabicfonts);
        btnHindifonts = (Button) findViewById (R.id.btn_hindifonts);
        rvFonts = (RecyclerView) findViewById (R.id.rv_fonts);

        btnEnglishfonts.setOnClickListener (this);
        btnUrdufonts.setOnClickListener (this);
        btnArabicfonts.setOnClickListener (this);
        btnHindifonts.setOnClickListener (this);

        linearLayoutManager = new LinearLayoutManager (this, LinearLayoutManager.VERTICAL, false);
        rvFonts.setLayoutManager (linearLayoutManager);

    }

    /**
     * Each branch builds a fresh adapter for its group, re-registers this activity as the item
     * listener, and sets all four buttons to the same colour.
     */
    @Override
    public void onClick(View v) {

        if (v == btnEnglishfonts) {

            // FONT_OPTION is static shared state. onItemClick reads it to decide which group a
            // tapped position belongs to, so it must be set before the adapter is shown.
            Constants.FONT_OPTION = 1;

            mFontAdapter = new FontAdapter (this, currentText, fonts.getEnglishFontsAdd ());
            rvFonts.setAdapter (mFontAdapter);
            // The listener is set on each new adapter, because the old adapter's listener is
            // dropped along with it.
            mFontAdapter.setOnItemClickListener (this);
            btnEnglishfonts.setBackgroundColor (getResources ().getColor (R.color.app_new_color));
            btnUrdufonts.setBackgroundColor (getResources ().getColor (R.color.app_new_color));
            btnArabicfonts.setBackgroundColor (getResources ().getColor (R.color.app_new_color));
            btnHindifonts.setBackgroundColor (getResources ().getColor (R.color.app_new_color));
        } else if (v == btnUrdufonts) {

            Constants.FONT_OPTION = 2;

            mFontAdapter = new FontAdapter (this, currentText, fonts.getUrduFontsAdd ());
            rvFonts.setAdapter (mFontAdapter);
            mFontAdapter.setOnItemClickListener (this);
            btnEnglishfonts.setBackgroundColor (getResources ().getColor (R.color.app_new_color));
            btnUrdufonts.setBackgroundColor (getResources ().getColor (R.color.app_new_color));
            btnArabicfonts.setBackgroundColor (getResources ().getColor (R.color.app_new_color));
            btnHindifonts.setBackgroundColor (getResources ().getColor (R.color.app_new_color));
        } else if (v == btnArabicfonts) {

            Constants.FONT_OPTION = 3;

            mFontAdapter = new FontAdapter (this, currentText, fonts.getArabicFontsAdd ());
            rvFonts.setAdapter (mFontAdapter);
            mFontAdapter.setOnItemClickListener (this);
            btnEnglishfonts.setBackgroundColor (getResources ().getColor (R.color.app_new_color));
            btnUrdufonts.setBackgroundColor (getResources ().getColor (R.color.app_new_color));
            btnArabicfonts.setBackgroundColor (getResources ().getColor (R.color.app_new_color));
            btnHindifonts.setBackgroundColor (getResources ().getColor (R.color.app_new_color));
        } else if (v == btnHindifonts) {

            Constants.FONT_OPTION = 4;

            mFontAdapter = new FontAdapter (this, currentText, fonts.getHindiFontsAdd ());
            rvFonts.setAdapter (mFontAdapter);
            mFontAdapter.setOnItemClickListener (this);
            btnEnglishfonts.setBackgroundColor (getResources ().getColor (R.color.app_new_color));
            btnUrdufonts.setBackgroundColor (getResources ().getColor (R.color.app_new_color));
            btnArabicfonts.setBackgroundColor (getResources ().getColor (R.color.app_new_color));
            btnHindifonts.setBackgroundColor (getResources ().getColor (R.color.app_new_color));
        }
    }

    /**
     * Returns the font group and the tapped position to the caller and closes. For example, after
     * Urdu is chosen, FONT_OPTION is 2, so tapping position 3 returns TYPE_URDU with FONT_POSITION
     * 3.
     */
    @Override
    public void onItemClick(FontAdapter.ItemHolder item, int position) {

        Intent intent = new Intent ();

        // A FONT_OPTION outside 1–4 matches no case, so no result is set and the screen stays
        // open.
        switch (Constants.FONT_OPTION) {

            case 1:
                intent.putExtra (Constants.FONT_TYPE, Constants.TYPE_ENGLISH);
                intent.putExtra (Constants.FONT_POSITION, position);
                setResult (RESULT_OK, intent);
                finish ();
                break;
            case 2:

                intent.putExtra (Constants.FONT_TYPE, Constants.TYPE_URDU);
                intent.putExtra (Constants.FONT_POSITION, position);
                setResult (RESULT_OK, intent);
                finish ();
                break;
            case 3:

                intent.putExtra (Constants.FONT_TYPE, Constants.TYPE_ARABIC);
                intent.putExtra (Constants.FONT_POSITION, position);
                setResult (RESULT_OK, intent);
                finish ();
                break;
            case 4:
                intent.putExtra (Constants.FONT_TYPE, Constants.TYPE_HINDI);
                intent.putExtra (Constants.FONT_POSITION, position);
                setResult (RESULT_OK, intent);
                finish ();
                break;
        }

    }

    /**
     * Long presses are received but have no effect.
     */
    @Override
    public void onItemLongClick(int position, View v) {

    }
}
