/*
 * Shows the filters layout and adds no behaviour beyond inflating it.
 */
package com.dravirio.protxt.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dravirio.protxt.R;

public class Filters extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_filters);
    }
}
