/*
 * Adapts an array of drawable ids to a grid, one cell per id. Each cell inflates
 * pattern_image_item and shows the image at its position; getItem returns that id and getItemId
 * returns the position itself.
 */
package com.dravirio.protxt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dravirio.protxt.R;

public class GridViewAdapter extends BaseAdapter {

    // context and list of drawable ids
    Context context;
    /**
     * Drawable resource ids, held as the array passed in.
     */
    int[] imgList;

    //constructor
    public GridViewAdapter(Context context, int[] img) {
        this.context = context;
        imgList = img;
    }

    @Override
    public int getCount() {
        // An empty array gives an empty grid.
        return imgList.length;
    }

    @Override
    public Object getItem(int position) {
        return imgList[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // inflate item view and fill it with the image
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated against the grid as parent but not attached, so the item layout's own size
        // attributes take effect.
        View gridView = mInflater.inflate(R.layout.pattern_image_item, parent, false);
        ImageView imageView = (ImageView) gridView.findViewById(R.id.imgPattern);
        imageView.setImageResource(imgList[position]);

        return gridView;
    }
}
