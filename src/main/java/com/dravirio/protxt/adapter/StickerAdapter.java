/*
 * Shows sticker images in a RecyclerView, one pattren_text_item row per entry in an int array of
 * drawable resource ids. Each ItemHolder handles clicks and long clicks on its row and passes them
 * to the adapter's OnItemClickListener, which it looks up when the event happens. The text and
 * images arrays are static, so every constructor call replaces them for all instances.
 */
package com.dravirio.protxt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravirio.protxt.R;

// adapter for text and image

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ItemHolder> {


    // message, image, layoutInflater and onItemClickListener

    public static String[] text;
    /**
     * Drawable resource ids; the array length sets the row count.
     */
    public static int[] images;
    private LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;


    //Constructor

    public StickerAdapter(Context context, String[] text, int[] images) {
        layoutInflater = LayoutInflater.from(context);
        this.text = text;
        this.images = images;
    }

    public StickerAdapter(Context context, int[] image) {
        layoutInflater = LayoutInflater.from(context);
        // This constructor does not set text, so text keeps whatever an earlier three-argument
        // construction stored, or null.
        this.images = image;
    }

    // inflate the layout item view
    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.pattren_text_item, parent, false);
        return new ItemHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {

        // Only the image is bound; textItemName is looked up but never filled, so it shows
        // whatever the layout holds.
        holder.imgItemName.setImageResource(images[position]);

    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener, View.OnLongClickListener {

        // text and image item

        TextView textItemName;
        ImageView imgItemName;
        private StickerAdapter parent;

        public ItemHolder(View itemView, StickerAdapter parent) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            this.parent = parent;
            textItemName = (TextView) itemView.findViewById(R.id.textItemName);
            // imgItemName must exist in the row layout, because onBindViewHolder uses it without a
            // null check.
            imgItemName = (ImageView) itemView.findViewById(R.id.imgItemName);

        }

        @Override
        public void onClick(View v) {
            OnItemClickListener listener = parent.getOnItemClickListener();
            if (listener != null) {
                // Clicks report getPosition, while long clicks report getAdapterPosition, which
                // can be NO_POSITION (-1) while the adapter is updating.
                listener.onItemClick(this, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            OnItemClickListener listener = parent.getOnItemClickListener();
            if (listener != null) {
                listener.onItemLongClick(getAdapterPosition(), v);
            }
            // Consumes the long press, so the row's plain click does not also fire.
            return true;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ItemHolder item, int position);

        void onItemLongClick(int pos, View view);
    }
}
