package com.dravirio.protxt.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.dravirio.protxt.R;
import com.dravirio.protxt.activities.TextonPhotoActivity;
import com.dravirio.protxt.adapter.GridViewAdapter;
import com.dravirio.protxt.classes.Constants;
import com.dravirio.protxt.classes.ImagesClass;

import java.util.List;

/**
 * Grid of the background images; a tap opens the editor with the tapped one as its background.
 * TextureFragment and ColorFragment change only the grid and the flags.
 */
public class ImageFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GridView gridView = (GridView) inflater.inflate(R.layout.fragment_grid, container, false);
        gridView.setAdapter(createAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectBackground(position);
                startActivity(new Intent(getActivity(), TextonPhotoActivity.class));
            }
        });
        return gridView;
    }

    protected BaseAdapter createAdapter() {
        return new GridViewAdapter(getActivity(), toArray(ImagesClass.getBgImages()));
    }

    /**
     * Sets the flag the editor reads for its background, and clears the other two.
     */
    protected void selectBackground(int position) {
        Constants.isBackgroundImage = true;
        Constants.isTextureImage = false;
        Constants.isBgColor = false;
        Constants.CAT_BG_POSITION = position;
    }

    static int[] toArray(List<Integer> ids) {
        int[] array = new int[ids.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = ids.get(i);
        }
        return array;
    }
}
