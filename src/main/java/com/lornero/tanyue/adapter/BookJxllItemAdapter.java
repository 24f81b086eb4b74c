/*
 * Shows each StoreBookInfo as a cover image only, loaded by Glide from its cover address.
 */
package com.lornero.tanyue.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.StoreBookInfo;

import java.util.List;

public class BookJxllItemAdapter extends BaseQuickAdapter {

    public BookJxllItemAdapter(List data) {
        super(R.layout.item_jxll_img, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (StoreBookInfo) item);
    }

    protected void bindItem(BaseViewHolder helper, StoreBookInfo item) {
        // The default cover shows while loading, so a recycled row does not keep the previous
        // book's picture in the meantime.
        Glide.with(mContext).load(item.getCover()).placeholder(R.drawable.default_bookcover).into((ImageView) helper.getView(R.id.list_item_img));
    }

}
