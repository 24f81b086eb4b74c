/*
 * Supplies one full-size ImageView per banner book to a ViewPager, loading each cover with Glide
 * and removing and clearing it when the pager discards that page. The view itself is the page key,
 * so isViewFromObject is an identity check. A click reports the book, logs a StatService event
 * chosen by the adapter's type string, and then opens either a web page or the book detail screen,
 * depending on the book's own type.
 */
package com.lornero.tanyue.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.StoreBookInfo;
import com.lornero.tanyue.ui.activity.BookDetailActivity;
import com.lornero.tanyue.ui.activity.WebActivity;
import com.lornero.tanyue.utils.ContentClick;
import com.lornero.tanyue.utils.Constants;

import java.util.List;

public class StoreBannerAdapter extends PagerAdapter{
    private Context context;
    private List<StoreBookInfo> books;
    /**
     * Compared only in the click handler to choose the statistics event; it is not used to pick or
     * filter books.
     */
    private String type;

    public StoreBannerAdapter(Context context, List<StoreBookInfo> books, String type) {
        this.context = context;
        this.books = books;
        this.type = type;
    }

    @Override
    public int getCount() {
        // The page count is the list size, so the list must not change without the pager being
        // told.
        return books.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView image = new ImageView(context);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        ViewPager viewPager = (ViewPager) container;
        viewPager.addView(image);

        // centerCrop is applied in Glide while the view's scale type is FIT_XY, so the cropped
        // bitmap is then stretched to fill the view.
        Glide.with(context).load(books.get(position).getCover()).centerCrop().placeholder(R.drawable.default_bookcover).into(image);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The report is sent before any branching, so every click is reported whichever
                // screen opens next.
                ContentClick.getInstance().sendReport(books.get(position).getId());
                // The adapter's type string picks which arguments go to StatService.onEvent; any
                // unlisted type uses the last pair.
                if (type.equals(Constants.BEST_MALE) || type.equals(Constants.BEST_FEMALE)) {
                    StatService.onEvent(context, "choiceness_page", "banner");
                } else if (type.equals(Constants.BEST_SALE_MALE) || type.equals(Constants.BEST_SALE_FEMALE)) {
                    StatService.onEvent(context, "sale_page", "banner");
                } else if (type.equals(Constants.COMPLETE_MALE) || type.equals(Constants.COMPLETE_FEMALE)) {
                    StatService.onEvent(context, "complete_page", "banner");
                } else {
                    StatService.onEvent(context, "store_banner", "jump");
                }
                // Only books whose type equals WEB_TYPE open WebActivity with their name and URL;
                // every other type goes to book detail by book id. getType must not be null, since
                // equals is called on it.
                if (books.get(position).getType().equals(Constants.WEB_TYPE)) {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("web_title", books.get(position).getName());
                    intent.putExtra("web_url", books.get(position).getUrl());
                    context.startActivity(intent);
                } else {
                    BookDetailActivity.start(context, books.get(position).getBook_id());
                }
            }
        });

        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so the cast holds; clearing Glide
        // first cancels any load still running into it.
        ImageView imageView = (ImageView) object;
        if (imageView != null) {
            Glide.clear(imageView);
            ((ViewPager) container).removeView(imageView);
        }
    }
}
