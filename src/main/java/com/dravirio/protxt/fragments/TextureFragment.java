package com.dravirio.protxt.fragments;

import android.widget.BaseAdapter;

import com.dravirio.protxt.adapter.GridViewAdapter;
import com.dravirio.protxt.classes.Constants;
import com.dravirio.protxt.classes.ImagesClass;

/**
 * Grid of the textures; a tap opens the editor with the tapped one as its background.
 */
public class TextureFragment extends ImageFragment {

    @Override
    protected BaseAdapter createAdapter() {
        return new GridViewAdapter(getActivity(), toArray(ImagesClass.getTextureImages()));
    }

    @Override
    protected void selectBackground(int position) {
        Constants.isTextureImage = true;
        Constants.isBackgroundImage = false;
        Constants.isBgColor = false;
        Constants.CAT_TEXT_POSITION = position;
    }
}
