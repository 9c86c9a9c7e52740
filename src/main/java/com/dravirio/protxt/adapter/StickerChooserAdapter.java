/*
 * Shows a grid of sticker drawables inside a dialog and reports the chosen one by broadcast. Each
 * row shows the drawable at its position in mList. Tapping a row sends a sticker_broadcast intent
 * whose sticker_url extra is picName followed by the 1-based position, then dismisses the dialog
 * passed in, so only one pick is made per showing.
 */
package com.dravirio.protxt.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dravirio.protxt.R;

import java.util.ArrayList;

public class StickerChooserAdapter extends RecyclerView.Adapter<StickerChooserAdapter.MyViewHolder> {

    private ArrayList<Drawable> mList = new ArrayList<Drawable>();
    private Context context;
    Uri uri;
    int resID;
    String picName;
    private Dialog dialog;

    public StickerChooserAdapter(Context context, ArrayList<Drawable> mList, Dialog dialog, String picName) {
        this.context = context;
        // The caller's list is stored as passed in, replacing the empty list from the initializer;
        // its size is the row count.
        this.mList = mList;
        this.dialog = dialog;
        this.picName = picName;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout
                .single_sticker_item, parent, false);
        return new MyViewHolder(itemView);


    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {


        // Names are 1-based: position 0 sends picName followed by "1", and position 4 sends
        // picName followed by "5".
        final int pos = position + 1;

        holder.stickerIcon.setImageDrawable(mList.get(position));
        holder.stickerTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent("sticker_broadcast");
                intent.putExtra("sticker_url", picName + pos);
                // The broadcast is sent before the dismiss, so the pick goes out even though the
                // dialog then closes.
                context.sendBroadcast(intent);



                dialog.dismiss();
            }
        });
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout stickerTab;
        private ImageView stickerIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            stickerTab = itemView.findViewById(R.id.sticker_tab);
            stickerIcon = itemView.findViewById(R.id.sticker_icon);

        }

    }

}
