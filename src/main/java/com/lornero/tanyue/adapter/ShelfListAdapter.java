/*
 * Binds bookshelf entries into list rows with name, author and cover, plus an update marker shown
 * only for entries flagged HAVE_UPDATED.
 */
package com.lornero.tanyue.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.BookShelfInfo;
import com.lornero.tanyue.utils.Constants;

import java.util.List;

public class ShelfListAdapter extends BaseQuickAdapter {

    public ShelfListAdapter(List data) {
        super(R.layout.item_shelf_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindListItem(helper, (BookShelfInfo) item);
    }

    protected void bindListItem(BaseViewHolder helper, BookShelfInfo item) {
        // Visibility is set in both branches because a reused row may carry the previous entry's
        // marker.
        if (Constants.HAVE_UPDATED == item.getIs_updated()) {
            helper.getView(R.id.update_view).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.update_view).setVisibility(View.GONE);
        }
        helper.setText(R.id.book_name, item.getName());
        helper.setText(R.id.book_author, item.getAuthor());
        ImageView imageView = helper.getView(R.id.book_cover);
        // Glide replaces any earlier load on this reused view, and the default cover shows until
        // the image arrives.
        Glide.with(mContext)
                .load(item.getCover())
                .placeholder(R.drawable.default_bookcover)
                .into(imageView);
    }
}
