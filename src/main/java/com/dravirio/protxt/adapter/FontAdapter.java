/*
 * Shows one sample string in a RecyclerView, once per Typeface in a list, so each row previews the
 * same text in a different font. The adapter inflates font_layout_item rows. Each ItemHolder
 * handles clicks and long clicks on its own row and passes them to whatever OnItemClickListener
 * the adapter holds at the moment of the event. The sample text and typeface list are static, so
 * constructing another FontAdapter replaces them for every instance.
 */
package com.dravirio.protxt.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravirio.protxt.R;

import java.util.List;

/*
    class to provide font to view
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.ItemHolder> {

    // font text and list of typeface
    private LayoutInflater layoutInflater;
    /**
     * Static and shared by all instances; the constructor sets it and onBindViewHolder reads it.
     */
    private static String text = null;
    /**
     * Its size is the row count, and row i is drawn in list.get(i).
     */
    private static List<Typeface> list;
    private OnItemClickListener onItemClickListener;

    // constructor
    public FontAdapter(Context context, String text1, List<Typeface> typefaceList) {
        layoutInflater = LayoutInflater.from(context);
        this.text = text1;
        this.list = typefaceList;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.font_layout_item, parent, false);
        return new ItemHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // The position indexes the typeface list directly, while the text is the same on every
        // row.
        holder.textItemName.setTypeface(list.get(position));
        holder.textItemName.setText(text);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener, View.OnLongClickListener {

        // text item
        TextView textItemName;
        private FontAdapter parent;

        public ItemHolder(View itemView, FontAdapter parent) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            this.parent = parent;
            textItemName = (TextView) itemView.findViewById(R.id.textItemName);
        }

        @Override
        public void onClick(View v) {
            // The listener is looked up at click time, so one set after rows exist still receives
            // clicks; with no listener set the click is ignored.
            OnItemClickListener listener = parent.getOnItemClickListener();
            if (listener != null) {
                listener.onItemClick(this, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            OnItemClickListener listener = parent.getOnItemClickListener();
            if (listener != null) {
                listener.onItemLongClick(getAdapterPosition(), v);
            }
            // Returning true consumes the long press even with no listener, so the row's plain
            // click does not also fire.
            return true;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ItemHolder item, int position);

        void onItemLongClick(int pos, View view);
    }
}
