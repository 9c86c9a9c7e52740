/*
 * Builds the editor screen. onCreate records the screen size, clears the selected text, starts the
 * intro on first launch, wires the three horizontal lists and the background tap, picks the
 * background, and listens for sticker broadcasts until onDestroy. The options list drives the rest
 * through onItemClick, which opens the input, font and backgrounds screens for a result.
 * onActivityResult then adds a text, applies a typeface to the selected text, or swaps the
 * background image. The selected text lives in the statics mainClipart, maintext and Position, and
 * selectText keeps them in step with clipArtList.
 */
package com.dravirio.protxt.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dravirio.protxt.ClipartsModule.ImageClipArt;
import com.dravirio.protxt.ClipartsModule.TextClipArt;
import com.dravirio.protxt.R;
import com.dravirio.protxt.adapter.StickerAdapter;
import com.dravirio.protxt.adapter.StickerCatagoryAdapter;
import com.dravirio.protxt.adapter.TextAdapter;
import com.dravirio.protxt.analytics.AnalyticsClass;
import com.dravirio.protxt.classes.Constants;
import com.dravirio.protxt.classes.Fonts;
import com.dravirio.protxt.classes.Images;
import com.dravirio.protxt.classes.ImagesClass;
import com.dravirio.protxt.classes.PreferenceClass;
import com.dravirio.protxt.stickerModule.StickerImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor: texts, stickers and clip art on a background. The statics are shared with
 * InputActivity, which reads and writes the selected text through them.
 */
public class TextonPhotoActivity extends AppCompatActivity implements TextAdapter.OnItemClickListener {

    /**
     * Both Add Text and Edit Text use this one request code, so editCheck is what tells
     * onActivityResult which of the two was sent.
     */
    private static final int INPUT_REQUEST = 1190;

    /**
     * Screen size in pixels, written again by every onCreate.
     */
    public static int width, height;
    /**
     * Set just before InputActivity starts: false for a new text and true for editing the selected
     * one.
     */
    public static boolean editCheck;
    /**
     * Texts of every editor of the process, so a text keeps its index when another editor opens
     * above its own.
     */
    public static ArrayList<TextClipArt> clipArtList = new ArrayList<>();
    /**
     * Settings a new text takes: letter spacing in spaces (1 leaves a space as it is), line
     * spacing in tenths, text size in sp.
     */
    public static int ProgressLetterSpace = 1, ProgressLineSpace = 10, ProgressZoom = 30, xRotationValue,
            yRotationValue, ProgressZRotation, Alignment, FontValue, Position;
    /**
     * Text of the selected clip art; it goes to FontsActivity as the current-text extra.
     */
    public static String maintext;
    /**
     * Null until a text is added or tapped; Edit Text ignores taps while it is null.
     */
    public static TextClipArt mainClipart;
    /**
     * Typeface from the last font pick; every text added afterwards takes it too.
     */
    public static Typeface tf;

    /**
     * Labels and icons pair up by index, and that index is the position onItemClick switches on.
     * Reordering one array means changing the other array and the switch with it.
     */
    private final String[] options = {"Add Text", "Edit Text", "Font", "Background", "Backgrounds", "Stickers", "Clipart", "Filters"};
    private final int[] optionIcons = {R.drawable.ic_add_text, R.drawable.ic_edit_text, R.drawable.ic_font, R.drawable.ic_background,
            R.drawable.ic_backgrounds, R.drawable.ic_stickers, R.drawable.ic_clipart, R.drawable.ic_filters};
    /**
     * The categories Stickers knows, each shown by its first sticker.
     */
    private final String[] stickerCategories = {"thumb_eye_000", "blood", "bandige", "knife", "scraches", "stiches", "others"};
    /**
     * Same order as stickerCategories; the adapter receives both arrays.
     */
    private final int[] stickerCategoryIcons = {R.drawable.thumb_eye_0001, R.drawable.blood1, R.drawable.bandige1, R.drawable.knife1,
            R.drawable.scraches1, R.drawable.stiches1, R.drawable.others1};

    RelativeLayout rlCanvas;
    ImageView ivBackground;
    RecyclerView rvOptions, rvStickers, rvCliparts;
    AnalyticsClass analyticsClass;
    Fonts fonts;

    private BroadcastReceiver stickerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String stickerUrl = "android.resource://" + getPackageName() + "/drawable/" + intent.getStringExtra("sticker_url");
            rlCanvas.addView(new StickerImageView(TextonPhotoActivity.this, stickerUrl));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_texton_photo);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        // The field is static, so a selection left from an earlier editor would point at a clip
        // art on another canvas.
        mainClipart = null;
        fonts = new Fonts(this);

        analyticsClass = new AnalyticsClass(this);
        analyticsClass.sendScreenAnalytics(this, "TextonPhotoActivity");

        // The intro opens on top, and this editor still finishes its own setup underneath.
        if (!PreferenceClass.getFirstTimeLaunchStatus(this)) {
            startActivity(new Intent(this, IntroActivity.class));
        }

        findViews();
        setBackground();
        // Paired with the unregisterReceiver call in onDestroy.
        registerReceiver(stickerReceiver, new IntentFilter("sticker_broadcast"));
    }

    private void findViews() {
        rlCanvas = findViewById(R.id.rl_canvas);
        ivBackground = findViewById(R.id.iv_background);
        rvOptions = findViewById(R.id.rv_options);
        rvStickers = findViewById(R.id.rv_stickers);
        rvCliparts = findViewById(R.id.rv_cliparts);

        TextAdapter textAdapter = new TextAdapter(this, options, optionIcons);
        textAdapter.setOnItemClickListener(this);
        rvOptions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvOptions.setAdapter(textAdapter);

        rvStickers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvStickers.setAdapter(new StickerCatagoryAdapter(this, stickerCategoryIcons, stickerCategories, getSupportFragmentManager()));

        // Final so the click listener can map a list position back to the drawable id it shows.
        final int[] cliparts = new Images().stickers();
        StickerAdapter stickerAdapter = new StickerAdapter(this, cliparts);
        stickerAdapter.setOnItemClickListener(new StickerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(StickerAdapter.ItemHolder item, int position) {
                addClipArt(cliparts[position]);
            }

            @Override
            public void onItemLongClick(int pos, View view) {
            }
        });
        rvCliparts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvCliparts.setAdapter(stickerAdapter);

        // A tap on the bare background hides the handles of every clip art.
        ivBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only text and image clip art are touched; other children, such as stickers, keep
                // their handles.
                for (int i = 0; i < rlCanvas.getChildCount(); i++) {
                    View child = rlCanvas.getChildAt(i);
                    if (child instanceof TextClipArt) {
                        ((TextClipArt) child).disableAll();
                    } else if (child instanceof ImageClipArt) {
                        ((ImageClipArt) child).disableAll();
                    }
                }
            }
        });
    }

    /**
     * The background comes from the extra that BackgroundSelectionActivity sent, else from the flags
     * a wallpaper fragment set, which are cleared once applied.
     */
    private void setBackground() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(Constants.BACKGROUND_COLOR)) {
            ivBackground.setImageDrawable(new ColorDrawable(extras.getInt(Constants.BACKGROUND_COLOR)));
        } else if (extras != null && extras.containsKey(Constants.CAMERA_IMAGE_BITMAP)) {
            ivBackground.setImageBitmap((Bitmap) extras.getParcelable(Constants.CAMERA_IMAGE_BITMAP));
        } else if (extras != null && extras.containsKey(Constants.GALLERY_IMAGE_BITMAP)) {
            ivBackground.setImageURI(Uri.parse(extras.getString(Constants.GALLERY_IMAGE_BITMAP)));
        } else if (Constants.isBackgroundImage) {
            ivBackground.setImageResource(ImagesClass.getBgImages().get(Constants.CAT_BG_POSITION));
        } else if (Constants.isTextureImage) {
            ivBackground.setImageResource(ImagesClass.getTextureImages().get(Constants.CAT_TEXT_POSITION));
        } else if (Constants.isBgColor) {
            // Each colour string must be a form Color.parseColor accepts, such as a # hex code, or
            // parsing throws.
            ivBackground.setImageDrawable(new ColorDrawable(Color.parseColor(ImagesClass.getBgColors(this)[Constants.CAT_BGCOLOR_POSITION])));
        }
        // The flags are cleared whichever branch ran, extras included, so a later editor opened
        // without extras does not reuse this wallpaper choice.
        Constants.isBackgroundImage = false;
        Constants.isTextureImage = false;
        Constants.isBgColor = false;
    }

    @Override
    public void onItemClick(TextAdapter.ItemHolder item, int position) {
        // Positions follow the options array: 0 Add Text, 1 Edit Text, 2 Font, 3 Background, 4
        // Backgrounds, 5 Stickers, 6 Clipart, 7 Filters.
        switch (position) {
            case 0:
                editCheck = false;
                startActivityForResult(new Intent(this, InputActivity.class), INPUT_REQUEST);
                break;
            case 1:
                if (mainClipart != null) {
                    editCheck = true;
                    Intent editIntent = new Intent(this, InputActivity.class);
                    // Passes the selected text's index in clipArtList as the position extra.
                    editIntent.putExtra("position", Position);
                    startActivityForResult(editIntent, INPUT_REQUEST);
                }
                break;
            case 2:
                Intent fontIntent = new Intent(this, FontsActivity.class);
                fontIntent.putExtra(Constants.CURRENT_TEXT, maintext);
                startActivityForResult(fontIntent, Constants.PICK_FONT);
                break;
            case 3:
                startActivity(new Intent(this, BackgroundSelectionActivity.class));
                break;
            case 4:
                Intent backgroundsIntent = new Intent(this, BackgroundsActivity.class);
                // The item extra is always 4 here, because this case runs only for position 4.
                backgroundsIntent.putExtra("item", position);
                startActivityForResult(backgroundsIntent, Constants.CATAGORY_BACKGROUND_IMAGE);
                break;
            case 5:
                rvCliparts.setVisibility(View.GONE);
                // Toggles the sticker strip and hides the clip art strip, so at most one of the
                // two is visible.
                rvStickers.setVisibility(rvStickers.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case 6:
                rvStickers.setVisibility(View.GONE);
                rvCliparts.setVisibility(rvCliparts.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case 7:
                startActivity(new Intent(this, Filters.class));
                break;
        }
    }

    @Override
    public void onItemLongClick(int pos, View view) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result changes nothing, not even the stored font.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Only the add case builds a new text here.
        if (requestCode == INPUT_REQUEST && !editCheck) {
            // An edited text was written back by InputActivity itself.
            addText(data.getStringExtra(Constants.INPUT_TEXT));
        } else if (requestCode == Constants.PICK_FONT) {
            // The font type picks the list and the position indexes it; a missing position falls
            // back to the first font. tf is static, so the choice also applies to texts added
            // later.
            tf = fontList(data.getStringExtra(Constants.FONT_TYPE)).get(data.getIntExtra(Constants.FONT_POSITION, 0));
            if (mainClipart != null) {
                mainClipart.tv.setTypeface(tf);
            }
        } else if (requestCode == Constants.CATAGORY_BACKGROUND_IMAGE) {
            // A missing bgPosition shows the first image in imgs().
            ivBackground.setImageResource(new Images().imgs()[data.getIntExtra("bgPosition", 0)]);
        }
    }

    /**
     * Any type other than the three named ones, null included, gives the English list.
     */
    private List<Typeface> fontList(String type) {
        if (Constants.TYPE_URDU.equals(type)) {
            return fonts.getUrduFontsAdd();
        } else if (Constants.TYPE_ARABIC.equals(type)) {
            return fonts.getArabicFontsAdd();
        } else if (Constants.TYPE_HINDI.equals(type)) {
            return fonts.getHindiFontsAdd();
        }
        return fonts.getEnglishFontsAdd();
    }

    /**
     * A new text takes the current settings and becomes the selected one.
     */
    private void addText(String text) {
        final TextClipArt clipArt = new TextClipArt(this);
        clipArt.tv.setText(text);
        // The text goes both into the inner TextView and into the clip art itself; selectText
        // reads it back through getText.
        clipArt.setText(text);
        clipArt.setClipArt(clipArt);
        clipArt.setFontsize(ProgressZoom);
        clipArt.setLinespace(ProgressLineSpace);
        clipArt.setLetterspace(ProgressLetterSpace);
        clipArt.setRotateX(xRotationValue);
        clipArt.setRotateY(yRotationValue);
        clipArt.setRotateZ(ProgressZRotation);
        clipArt.setTxtalignment(Alignment);
        clipArt.setFontValue(FontValue);
        clipArt.tv.setTextSize(ProgressZoom);
        clipArt.tv.setTypeface(tf);
        clipArt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectText(clipArt);
            }
        });
        // The text is added to the canvas and to clipArtList before selectText runs, because
        // selectText needs its list index; called earlier, indexOf would give -1.
        rlCanvas.addView(clipArt);
        clipArtList.add(clipArt);
        selectText(clipArt);
        InputActivity.mSpace(ProgressLetterSpace);
        InputActivity.mLineSpace(ProgressLineSpace);
        analyticsClass.sendEventAnalytics("add_text", text);
    }

    private void selectText(TextClipArt clipArt) {
        mainClipart = clipArt;
        maintext = clipArt.getText();
        // indexOf returns -1 for a clip art that is not in clipArtList.
        Position = clipArtList.indexOf(clipArt);
    }

    private void addClipArt(int imageId) {
        final ImageClipArt clipArt = new ImageClipArt(this);
        clipArt.image.setImageResource(imageId);
        // The delete handle removes the view from the canvas only; image clip art is kept in no
        // list.
        clipArt.iv_deleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlCanvas.removeView(clipArt);
            }
        });
        rlCanvas.addView(clipArt);
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onCreate before the activity goes away.
        unregisterReceiver(stickerReceiver);
        super.onDestroy();
    }
}
