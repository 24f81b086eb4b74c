/*
 * Binds each StoreBookInfo to an item_store2 cell that shows only the cover and the book name;
 * convert hands every item to bindStoreItem.
 */
package com.lornero.tanyue.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.StoreBookInfo;

import java.util.List;

public class StoreItemAdapter2 extends BaseQuickAdapter<StoreBookInfo,BaseViewHolder> {

    public StoreItemAdapter2(List<StoreBookInfo> data) {
        super(R.layout.item_store2, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StoreBookInfo storeBookInfo) {
        bindStoreItem(baseViewHolder,storeBookInfo);
    }
    protected void bindStoreItem(BaseViewHolder helper, StoreBookInfo item) {

        // Glide puts default_bookcover in the view while the cover loads, so a reused cell shows
        // the default cover, not the previous book's image, until the new one arrives.
        Glide.with(mContext)
            .load(item.getCover())
            .placeholder(R.drawable.default_bookcover)
            .into((ImageView) helper.getView(R.id.book_cover));
        helper.setText(R.id.book_name,item.getBook_name());
    }
}
