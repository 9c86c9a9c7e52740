/*
 * Lists sticker categories as icon tabs, and tapping a tab opens a Stickers dialog for that
 * category. The adapter holds parallel arrays of icon resource ids and category names and shows
 * icon i in row i. The click handler builds a Stickers fragment, puts the category name in its
 * arguments and shows it through the FragmentManager passed to the constructor.
 */
package com.dravirio.protxt.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dravirio.protxt.R;
import com.dravirio.protxt.stickerModule.Stickers;

public class StickerCatagoryAdapter extends RecyclerView.Adapter<StickerCatagoryAdapter
        .MyViewHolder> {

    private int[] categoryIcons;
    private String[] categoryNames;
    private Context context;
    private FragmentManager fragmentManager;

    public StickerCatagoryAdapter(Context context, int[] categoryIcons, String[]
            categoryNames, FragmentManager fragmentManager) {
        this.context = context;
        this.categoryIcons = categoryIcons;
        this.categoryNames = categoryNames;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getItemCount() {
        // Rows are counted from the names, so categoryIcons needs at least as many entries or
        // onBindViewHolder throws ArrayIndexOutOfBoundsException.
        return categoryNames.length;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout
                .single_sticker_category_item, parent, false);
        return new MyViewHolder(itemView);


    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.categoryIcon.setImageResource(categoryIcons[position]);
        // A new listener is set on every bind, replacing the one left from the row's previous
        // position when the row is recycled.
        holder.categoryTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Stickers stickers = new Stickers();
                Bundle bundle = new Bundle();
                // The position captured at bind time picks the name, which is passed under the key
                // sticker_category.
                bundle.putString("sticker_category", categoryNames[position]);
                stickers.setArguments(bundle);
                // The dialog is shown through the fragmentManager given to the constructor.
                stickers.show(fragmentManager, stickers.getTag());

            }
        });
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout categoryTab;
        private ImageView categoryIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            categoryTab = itemView.findViewById(R.id.category_tab);
            categoryIcon = itemView.findViewById(R.id.category_icon);

        }

    }

}
