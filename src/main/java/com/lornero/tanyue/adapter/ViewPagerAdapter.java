/*
 * Pages a fixed list of ImageViews. Each page is the ImageView itself, added to the pager when it
 * is needed and removed when it is dropped.
 */
package com.lornero.tanyue.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<ImageView> images;

    public ViewPagerAdapter(List<ImageView> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(images.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is returned as its own page key, which is why isViewFromObject can compare by
        // identity; because a view has one parent, each ImageView can back only one page.
        container.addView(images.get(position));
        return images.get(position);
    }
}
