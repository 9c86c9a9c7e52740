/*
 * Shows a grid of drawable thumbnails and returns the tapped cell's position to the activity that
 * started it. Whatever was tapped, the result is RESULT_OK and the screen closes.
 */
package com.dravirio.protxt.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dravirio.protxt.R;
import com.dravirio.protxt.adapter.GridViewAdapter;

public class BackgroundsActivity extends AppCompatActivity {

    Bundle bundle;
    GridView gv_backgrounds;
    int pos;
    GridViewAdapter adapter;
    int[] backgrounds;
    int[] stickers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_backgrounds);

        // The grid has one entry, so the only position it can return is 0.
        backgrounds = new int[]{R.drawable.ic_logo};
        stickers = new int[]{R.drawable.ic_logo};

        bundle = getIntent ().getExtras ();
        // Requires the launching intent to carry extras, since bundle is dereferenced here. getInt
        // yields 0 if "item" is absent.
        pos = bundle.getInt ("item");
        gv_backgrounds = (GridView) findViewById (R.id.gv_backgrounds);

        adapter = new GridViewAdapter (this, backgrounds);
        gv_backgrounds.setAdapter (adapter);

        gv_backgrounds.setOnItemClickListener (new AdapterView.OnItemClickListener () {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent ();
                // The caller gets the grid index under "bgPosition". With the single entry above,
                // that index is always 0.
                intent.putExtra ("bgPosition", position);
                setResult (RESULT_OK, intent);
                finish ();
            }
        });
    }
}
