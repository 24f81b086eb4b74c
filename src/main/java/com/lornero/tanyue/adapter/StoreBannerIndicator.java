/*
 * Draws one dot per banner page in a given LinearLayout and acts as the ViewPager's page listener.
 * The first and last pages serve as wrap-around slots: their dots are hidden, and when scrolling
 * settles on one of them the pager jumps without animation to the page at the other end's inner
 * edge. onPageScrolled records the current position that onPageScrollStateChanged reads once the
 * pager goes idle.
 */
package com.lornero.tanyue.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lornero.tanyue.R;

import java.util.ArrayList;
import java.util.List;

public class StoreBannerIndicator implements ViewPager.OnPageChangeListener {
    /**
     * The size is in pixels because it is written straight into the layout params, as are the
     * 10-pixel margins.
     */
    private int dotSize = 15;
    private int count;
    private Context context;
    private List<ImageView> dots = new ArrayList<>();
    private ViewPager viewPager;
    private LinearLayout container;
    /**
     * Updated continuously while scrolling and read only when the pager becomes idle.
     */
    private int currentPage = 0;

    public StoreBannerIndicator(Context context, ViewPager viewPager, LinearLayout container, int count) {
        this.context = context;
        this.viewPager = viewPager;
        // Old dots are removed first, so building a new indicator on the same container does not
        // stack dots.
        container.removeAllViews();
        this.container = container;
        this.count = count;
        for (int i = 0; i < count; i++) {
            ImageView colorDot = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            lp.leftMargin = 10;
            lp.rightMargin = 10;
            lp.height = dotSize;
            lp.width = dotSize;
            colorDot.setBackgroundResource(R.drawable.point_no_selected);
            // The end dots are hidden but still added, so the index of each dot matches its page
            // position.
            if (i == 0 || i == count - 1) {
                colorDot.setVisibility(View.GONE);
            }
            container.addView(colorDot, lp);
            dots.add(colorDot);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < count; i++) {
            // Only the dot at position % count is highlighted; the modulo also keeps a position
            // past the end within range.
            if (position % count == i) {
                dots.get(i).setBackgroundResource(R.drawable.point_selected);
            } else {
                dots.get(i).setBackgroundResource(R.drawable.point_no_selected);
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Jumps happen only at idle, so a swipe in progress is never interrupted. With count 5,
        // settling on page 0 jumps to page 3 and settling on page 4 jumps to page 1; false turns
        // off the scroll animation.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (currentPage == 0) {
                viewPager.setCurrentItem(count - 2, false);
            } else if (currentPage == count - 1) {
                viewPager.setCurrentItem(1, false);
            }
        }

    }
}
