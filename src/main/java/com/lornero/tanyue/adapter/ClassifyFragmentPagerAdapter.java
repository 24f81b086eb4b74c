/*
 * Serves a fixed list of fragments as ViewPager pages, where page n is the fragment at index n of
 * the list passed to the constructor.
 */
package com.lornero.tanyue.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClassifyFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments; //放界面的容器
    public ClassifyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        // The list is kept by reference, so changing it later changes the page count and the pages
        // returned.
        this.fragments=fragments;
    }
    //返回position的页面
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    //绘制多少个页面
    @Override
    public int getCount() {
        return fragments.size();
    }

}
