/*
 * Binds each StoreBookInfo as a book-list card with a cover, title, recommendation reason and book
 * count. A nested RecyclerView inside the card lays out that list's own books in a five-column
 * grid through BookJxllItemAdapter, and it is reconfigured on every bind.
 */
package com.lornero.tanyue.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.StoreBookInfo;

import java.util.List;

public class StoreItemAdapter4 extends BaseQuickAdapter<StoreBookInfo,BaseViewHolder> {

    public StoreItemAdapter4(List<StoreBookInfo> data) {
        super(R.layout.item_store4, data);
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
        helper.setText(R.id.list_title,item.getName());
        helper.setText(R.id.list_intro,item.getRec_reason());
        helper.setText(R.id.list_count,item.getCount()+"本");
        RecyclerView recyclerView = helper.getView(R.id.list_content);
        // A new layout manager and adapter are built on each bind, so a recycled card never keeps
        // the book grid of the item it showed before.
        GridLayoutManager manager = new GridLayoutManager(mContext,5);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the grid does not scroll by itself inside the outer list.
        recyclerView.setNestedScrollingEnabled(false);
        BookJxllItemAdapter adapter = new BookJxllItemAdapter(item.getBooks());
        recyclerView.setAdapter(adapter);
    }
}
