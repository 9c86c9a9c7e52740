/*
 * Lists text patterns in a RecyclerView: row i shows text[i] in the Comfortaa-Bold asset font
 * beside the image with resource id images[i]. Each ItemHolder handles clicks and long clicks on
 * its row and passes them to the adapter's OnItemClickListener. The listener is fetched when the
 * event happens, so one set later still applies. The text and images arrays are static, so a new
 * TextAdapter replaces them for all instances.
 */
package com.dravirio.protxt.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravirio.protxt.R;

/*
    class to apply different kind of patterns
 */
public class TextAdapter extends RecyclerView.Adapter<TextAdapter.ItemHolder> {


    // context, message, image, layoutInflater and onItemClickListener
    Context context;
    /**
     * Row labels, paired by index with images.
     */
    public static String[] text;
    public static int[] images;
    private LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;


    //Constructor
    public TextAdapter(Context context, String[] text, int[] images) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.text = text;
        this.images = images;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.pattren_layout_item, parent, false);
        return new ItemHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {

        // The font file is loaded from assets on every bind; if the asset is missing,
        // createFromAsset throws.
        Typeface external_font = Typeface.createFromAsset(context.getAssets(), "english/Comfortaa-Bold.ttf");
        holder.textItemName.setTypeface(external_font);

        holder.textItemName.setText(text[position]);
        holder.imgItemName.setImageResource(images[position]);

    }

    @Override
    public int getItemCount() {
        // Because rows are counted from text, an images array shorter than text makes
        // onBindViewHolder throw ArrayIndexOutOfBoundsException.
        return text.length;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        // text and image item
        TextView textItemName;
        ImageView imgItemName;
        private TextAdapter parent;

        public ItemHolder(View itemView, TextAdapter parent) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            this.parent = parent;
            textItemName = (TextView) itemView.findViewById(R.id.textItemName);
            imgItemName = (ImageView) itemView.findViewById(R.id.imgItemName);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, the click is dropped.
            TextAdapter.OnItemClickListener listener = parent.getOnItemClickListener();
            if (listener != null) {
                listener.onItemClick(this, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            TextAdapter.OnItemClickListener listener = parent.getOnItemClickListener();
            if (listener != null) {
                listener.onItemLongClick(getAdapterPosition(), v);
            }
            // Returning true consumes the long press, so onClick is not also called.
            return true;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ItemHolder item, int position);

        void onItemLongClick(int pos, View view);
    }
}
