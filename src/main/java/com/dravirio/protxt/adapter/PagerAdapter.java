/*
 * Supplies three fixed pages to a ViewPager: an image page, a texture page and a colour page, each
 * built new whenever the pager asks for it.
 */
package com.dravirio.protxt.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dravirio.protxt.R;
import com.dravirio.protxt.fragments.ColorFragment;
import com.dravirio.protxt.fragments.ImageFragment;
import com.dravirio.protxt.fragments.TextureFragment;

public class PagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Holds the last fragment built by getItem. An index outside 0 to 2 returns this earlier
     * value, or null if getItem has not run before.
     */
    private Fragment fragment = null;
    Context context;

    public PagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                fragment = new ImageFragment();
                break;

            case 1:
                fragment = new TextureFragment();
                break;
            case 2:
                fragment = new ColorFragment();
                break;
            default:
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem, so the pager only asks for positions 0, 1 and 2.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return context.getResources().getString(R.string.background_images);
        } else {
            // Pages 1 and 2 get the base PagerAdapter title, which is null.
            return super.getPageTitle(position);
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every page as stale, so notifyDataSetChanged destroys and rebuilds
        // all pages.
        return POSITION_NONE;
    }

}
