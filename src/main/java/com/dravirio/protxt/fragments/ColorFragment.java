package com.dravirio.protxt.fragments;

import android.widget.BaseAdapter;

import com.dravirio.protxt.adapter.GridViewColorAdapter;
import com.dravirio.protxt.classes.Constants;
import com.dravirio.protxt.classes.ImagesClass;

/**
 * Grid of the background colours; a tap opens the editor with the tapped one as its background.
 */
public class ColorFragment extends ImageFragment {

    @Override
    protected BaseAdapter createAdapter() {
        return new GridViewColorAdapter(getActivity(), ImagesClass.getBgColors(getActivity()));
    }

    @Override
    protected void selectBackground(int position) {
        Constants.isBgColor = true;
        Constants.isBackgroundImage = false;
        Constants.isTextureImage = false;
        Constants.CAT_BGCOLOR_POSITION = position;
    }
}
