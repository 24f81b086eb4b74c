/*
 * Serves the given fragments as the pages of a fragment pager and labels them from a fixed
 * two-entry title array.
 */
package com.lornero.tanyue.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class StoreTabAdapter extends FragmentPagerAdapter {

    private String[] titles = {"女生","男生"};
    private List<Fragment> fragments;

    public StoreTabAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The page count comes from fragments, but titles has only two entries, so the list may
        // hold at most two fragments.
        return titles[position];
    }
}
