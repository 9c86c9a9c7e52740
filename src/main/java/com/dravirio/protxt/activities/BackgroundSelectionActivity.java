/*
 * Lets the user pick a background from four sources: the camera, a colour picker, the gallery, or
 * a wallpaper screen. The camera and gallery are started for a result, and onActivityResult
 * forwards the returned photo to TextonPhotoActivity. A confirmed colour is forwarded at once as
 * an int extra. The wallpaper option only opens BackgroundImageActivity and expects nothing back.
 */
package com.dravirio.protxt.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.dravirio.protxt.R;
import com.dravirio.protxt.classes.Constants;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

public class BackgroundSelectionActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout layoutCamera;
    private LinearLayout layoutColors;
    private LinearLayout layoutGallery;
    private LinearLayout layoutWallpapers;
    /**
     * Opaque white at first. It seeds the picker's initial colour and is updated whenever a colour
     * is confirmed, so reopening the picker starts from the last choice.
     */
    private int currentBackgroundColor = 0xffffffff;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_selection);

        // Must run after setContentView, because findViews looks the four layouts up in the
        // inflated view tree.
        findViews();
    }

    private void findViews() {

        layoutCamera = (LinearLayout) findViewById (R.id.layout_camera);
        layoutColors = (LinearLayout) findViewById (R.id.layout_colors);
        layoutGallery = (LinearLayout) findViewById (R.id.layout_gallery);
        layoutWallpapers = (LinearLayout) findViewById (R.id.layout_wallpapers);

        layoutCamera.setOnClickListener (this);
        layoutColors.setOnClickListener (this);
        layoutGallery.setOnClickListener (this);
        // All four layouts share this activity as their listener, and onClick tells them apart by
        // view id.
        layoutWallpapers.setOnClickListener (this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId ()){
            case R.id.layout_camera:

                Intent cIntent = new Intent (MediaStore.ACTION_IMAGE_CAPTURE);
                // The request code is what lets onActivityResult tell a camera result from a
                // gallery result.
                startActivityForResult (cIntent, Constants.CAMERA_REQUEST);
                break;

            case R.id.layout_colors:

                colorDialog ();
                break;

            case R.id.layout_gallery:


                Intent gIntent = new Intent (Intent.ACTION_PICK);
                // The MIME filter limits the picker to images of any subtype.
                gIntent.setType ("image/*");
                startActivityForResult (gIntent, Constants.GALLERY_LOAD_IMAGE);
                break;

            case R.id.layout_wallpapers:

                // Started without a result, so nothing from that screen comes back through
                // onActivityResult.
                startActivity (new Intent (BackgroundSelectionActivity.this, BackgroundImageActivity.class));
                break;
        }

    }

    /**
     * Builds and shows a flower-style colour wheel starting at currentBackgroundColor. Only the
     * positive button acts, passing the chosen colour on; live selection and cancel do nothing.
     */
    private void colorDialog() {

        ColorPickerDialogBuilder
                .with (BackgroundSelectionActivity.this)
                .setTitle ("Choose color")
                .initialColor (currentBackgroundColor)
                .wheelType (ColorPickerView.WHEEL_TYPE.FLOWER)
                .density (12)
                .setOnColorSelectedListener (new OnColorSelectedListener () {
                    @Override
                    public void onColorSelected(int selectedColor) {

                    }
                })
                .setPositiveButton ("ok", new ColorPickerClickListener () {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // Only a confirmed choice reaches changeBackgroundColor. Cancelling leaves
                        // currentBackgroundColor as it was.
                        changeBackgroundColor (selectedColor);
                    }
                })
                .setNegativeButton ("cancel", new DialogInterface.OnClickListener () {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .build ()
                .show ();
    }


    /**
     * Stores the colour so the next picker opens on it, then starts the editor with it as an int
     * extra under BACKGROUND_COLOR.
     */
    private void changeBackgroundColor(int selectedColor) {

        currentBackgroundColor = selectedColor;
        Intent intent = new Intent (BackgroundSelectionActivity.this, TextonPhotoActivity.class);
        intent.putExtra (Constants.BACKGROUND_COLOR, currentBackgroundColor);
        startActivity (intent);


    }

    /**
     * Any result that is not RESULT_OK, or has an unknown request code, is ignored, so a cancelled
     * camera or gallery launches nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == Constants.CAMERA_REQUEST && resultCode == RESULT_OK) {
            // When no output URI is given, the camera app returns a small Bitmap under the "data"
            // extra. This line assumes data and its extras are non-null.
            Bitmap photo = (Bitmap) data.getExtras ().get ("data");

            Intent intent1 = new Intent (BackgroundSelectionActivity.this, TextonPhotoActivity.class);
            intent1.putExtra (Constants.CAMERA_IMAGE_BITMAP, photo);
            startActivity (intent1);
        }
        else if (requestCode == Constants.GALLERY_LOAD_IMAGE && resultCode == RESULT_OK) {
            Uri photo = data.getData ();

            Intent intent1 = new Intent (BackgroundSelectionActivity.this, TextonPhotoActivity.class);
            // The gallery result is a content Uri; it is passed on as its string form rather than
            // as a Bitmap.
            intent1.putExtra (Constants.GALLERY_IMAGE_BITMAP, String.valueOf (photo));
            startActivity (intent1);
        }
    }

}
