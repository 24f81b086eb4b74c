/*
 * Shows each DetailBookInfo as a cover and title in an item_store2 row; Glide loads the cover and
 * shows the default cover until it arrives.
 */
package com.lornero.tanyue.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.DetailBookInfo;

import java.util.List;

public class DetailItemAdapter extends BaseQuickAdapter {

    public DetailItemAdapter(List data) {
        super(R.layout.item_store2, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The cast means the list must hold only DetailBookInfo objects, or binding throws
        // ClassCastException.
        bindItem(holder, (DetailBookInfo) item);
    }

    protected void bindItem(BaseViewHolder helper, DetailBookInfo item) {
        Glide.with(mContext).load(item.getCover()).placeholder(R.drawable.default_bookcover).into((ImageView) helper.getView(R.id.book_cover));
        helper.setText(R.id.book_name, item.getBook_name());
    }

}
