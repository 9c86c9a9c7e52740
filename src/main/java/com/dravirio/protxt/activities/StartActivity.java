/*
 * Home screen that shows four tiles and asks for camera and storage access as soon as it opens.
 * findViews binds each tile to this activity's onClick, which dispatches on the view id; only the
 * photo tile starts another screen, TextonPhotoActivity. The permission request goes through
 * Dexter, whose callbacks here only let the system prompt proceed.
 */
package com.dravirio.protxt.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.dravirio.protxt.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class StartActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout layoutTextonphoto, layoutTextonvideo, layoutSavedphoto, layoutSavedvideos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        findViews();
        // Runs on every onCreate, so the request is made again whenever the activity is recreated.
        checkPermission();
    }

    private void checkPermission() {
        Dexter.withActivity(StartActivity.this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {

            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continuing the token lets the system prompt appear again without a custom
                // explanation first.
                token.continuePermissionRequest();
            }
        }).check();

    }

    private void findViews() {
        // Each id must exist in activity_start, or findViewById returns null and the
        // setOnClickListener calls below throw.
        layoutTextonphoto = findViewById(R.id.layout_textonphoto);
        layoutTextonvideo = findViewById(R.id.layout_textonvideo);
        layoutSavedphoto = findViewById(R.id.layout_savedphoto);
        layoutSavedvideos = findViewById(R.id.layout_savedvideos);

        layoutTextonphoto.setOnClickListener(this);
        layoutTextonvideo.setOnClickListener(this);
        layoutSavedphoto.setOnClickListener(this);
        layoutSavedvideos.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One listener serves all four tiles, told apart by the clicked view's id; the three cases
        // other than the photo tile take no action.
        switch (view.getId()) {
            case R.id.layout_textonphoto:
                startActivity(new Intent(StartActivity.this, TextonPhotoActivity.class));
                break;
            case R.id.layout_textonvideo:

                break;
            case R.id.layout_savedphoto:

                break;
            case R.id.layout_savedvideos:

                break;
        }
    }
}
