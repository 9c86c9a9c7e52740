package com.dravirio.protxt.stickerModule;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * The sticker the editor adds: StickerView loads the sticker image itself, and this supplies the
 * main view under it.
 */
public class StickerImageView extends StickerView {

    private ImageView mainView;

    public StickerImageView(Context context, String stickerUrl) {
        super(context, stickerUrl);
    }

    /**
     * The super constructor calls this before this class's fields are set, so the view is made on
     * the first call.
     */
    @Override
    protected View getMainView() {
        if (mainView == null) {
            mainView = new ImageView(getContext());
        }
        return mainView;
    }
}
