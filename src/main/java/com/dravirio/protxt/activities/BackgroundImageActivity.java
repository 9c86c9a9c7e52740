/*
 * Hosts a three-tab screen whose tabs and swipe pages stay in step. Picking a tab moves the pager
 * to that position, and swiping the pager selects the matching tab. Each page change also asks the
 * adapter to refresh its pages.
 */
package com.dravirio.protxt.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.dravirio.protxt.R;
import com.dravirio.protxt.adapter.PagerAdapter;

import it.neokree.materialtabs.MaterialTab;
import it.neokree.materialtabs.MaterialTabHost;
import it.neokree.materialtabs.MaterialTabListener;

public class BackgroundImageActivity extends AppCompatActivity implements MaterialTabListener {
    PagerAdapter pagerAdapter;
    ViewPager vpPager;
    MaterialTabHost tabHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_image);

        vpPager = (ViewPager) findViewById(R.id.vp_fragments);
        pagerAdapter = new PagerAdapter(this, getSupportFragmentManager());
        vpPager.setAdapter(pagerAdapter);

        // The listener reads tabHost, which is assigned only further down, so it relies on no page
        // event firing before onCreate finishes.
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                tabHost.setSelectedNavigationItem(position);
                // Refreshes the pager's pages each time a new page becomes selected.
                vpPager.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabHost = (MaterialTabHost) findViewById(R.id.tabHost);
        // The tabs are added in pager order, so each tab's position is used directly as the page
        // index in onTabSelected.
        tabHost.addTab(tabHost.newTab().setText("Background Images").setTabListener(this));
        tabHost.addTab(tabHost.newTab().setText("Texture").setTabListener(this));
        tabHost.addTab(tabHost.newTab().setText("Colors").setTabListener(this));

    }

    @Override
    public void onTabSelected(MaterialTab materialTab) {

        materialTab.activateTab();
        // The tab's position doubles as the pager index, so the tab order must match the adapter's
        // page order.
        vpPager.setCurrentItem(materialTab.getPosition());
    }

    @Override
    public void onTabReselected(MaterialTab materialTab) {

    }

    @Override
    public void onTabUnselected(MaterialTab materialTab) {

        // The tab is disabled only if it still reports itself selected.
        if (materialTab.isSelected()) {
            materialTab.disableTab();
        }
    }
}
