/*
 * Fills a grid with colour swatches. Each entry of a string array is parsed as a colour and
 * painted as the background of a newly inflated pattern_image_item view.
 */
package com.dravirio.protxt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dravirio.protxt.R;

public class GridViewColorAdapter extends BaseAdapter {

    // context and list of color strings
    Context context;
    /**
     * Colour strings in a form Color.parseColor accepts, such as #RRGGBB; the array length is the
     * cell count.
     */
    String[] colorList;

    //constructor
    public GridViewColorAdapter(Context context,String[] colors) {
        this.context = context;
        colorList = colors;
    }

    @Override
    public int getCount() {
        return colorList.length;
    }

    @Override
    public Object getItem(int position) {
        return colorList[position];
    }

    @Override
    public long getItemId(int position) {
        // The position also serves as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // inflate item view and fill it with the color
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is not reused, so a new view is inflated on every call.
        View gridView = mInflater.inflate(R.layout.pattern_image_item, parent, false);
        ImageView imageView = (ImageView) gridView.findViewById(R.id.imgPattern);

        // A string parseColor cannot read makes it throw IllegalArgumentException.
        imageView.setBackgroundColor(Color.parseColor(colorList[position]));

        return gridView;
    }
}
