/*
 * Binds each StoreBookInfo to an item_store1 row. The cover loads asynchronously through Glide,
 * with a default cover shown until it arrives, and the name, summary, author and click count go
 * into their text views.
 */
package com.lornero.tanyue.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.StoreBookInfo;

import java.util.List;

public class StoreItemAdapter1 extends BaseQuickAdapter<StoreBookInfo,BaseViewHolder> {

    public StoreItemAdapter1(List<StoreBookInfo> data) {
        super(R.layout.item_store1, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StoreBookInfo storeBookInfo) {
        bindStoreItem(baseViewHolder,storeBookInfo);
    }
    protected void bindStoreItem(BaseViewHolder helper, StoreBookInfo item) {

        Glide.with(mContext)
            .load(item.getCover())
            .placeholder(R.drawable.default_bookcover)
            .into((ImageView) helper.getView(R.id.item_img));
        helper.setText(R.id.book_name,item.getBook_name());
        helper.setText(R.id.book_summary,item.getSummary());
        helper.setText(R.id.book_author,item.getAuthor());
        // Appending an empty string turns the click count into a String, so setText shows it as
        // text.
        helper.setText(R.id.book_click,item.getClick_count()+"");
    }
}
