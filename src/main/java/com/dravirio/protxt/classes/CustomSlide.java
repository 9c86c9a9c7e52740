/*
 * Intro-screen slide that asks for camera and storage permissions through Dexter and keeps the
 * intro from advancing until that request has completed. Tapping the button runs checkPermission.
 * When the dialog is answered, the listener sets Constants.mEnablePermission, hands off to
 * IntroActivity and tries to show an interstitial. canMoveFurther reads that same static flag,
 * which the intro library checks before letting the user move on; while the flag is false it shows
 * cantMoveFurtherErrorMessage instead.
 */
package com.dravirio.protxt.classes;

import agency.tango.materialintroscreen.SlideFragment;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dravirio.protxt.R;
import com.dravirio.protxt.activities.IntroActivity;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class CustomSlide extends SlideFragment {

    //views
    public Button btn_permissions;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_slide, container, false);
        btn_permissions = view.findViewById(R.id.btn_permissions);

        btn_permissions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission();
            }
        });

        return view;
    }

    private void checkPermission() {
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // lets the intro continue once the permission dialog has been answered
                Constants.mEnablePermission = true;
                // Invokes IntroActivity's finish(Activity) on a fresh instance, passing in the
                // hosting activity.
                new IntroActivity().finish(getActivity());
                // Shows the interstitial only if one is already loaded.
                Application.showInterstial();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continuing the request lets the system dialog appear again without first showing
                // an explanation.
                token.continuePermissionRequest();
            }
        }).check();


    }

    @Override
    public boolean canMoveFurther() {
        // Stays false until the listener has run once; because the flag is static, it then stays
        // true for the rest of the process.
        return Constants.mEnablePermission;
    }

    @Override
    public String cantMoveFurtherErrorMessage() {
        return getString(R.string.error_message);
    }

    @Override
    public int backgroundColor() {
        // Both colors are returned as resource ids, not resolved color values.
        return R.color.custom_slide_background;
    }

    @Override
    public int buttonsColor() {
        return R.color.custom_slide_buttons;
    }
}
