/*
 * Binds reading-history rows with book name and end time, and shows either an add button or an
 * already-added marker depending on whether the book is on the list.
 */
package com.lornero.tanyue.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.result.BookHistoryResult;

import java.util.List;

public class BookHistoryAdapter extends BaseQuickAdapter {
    /**
     * Value of is_on_booklist that means the book is already on the list; any other value shows
     * the add button.
     */
    int onBookListFlag = 1;

    public BookHistoryAdapter(List data) {
        super(R.layout.item_bookhistory, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (BookHistoryResult) item);
    }

    protected void bindItem(BaseViewHolder helper, BookHistoryResult item) {
        helper.setText(R.id.book_name,item.getBook_name());
        helper.setText(R.id.time,item.getEnd_time());
        if(item.getIs_on_booklist()==onBookListFlag){
            helper.getView(R.id.add).setVisibility(View.GONE);
            helper.getView(R.id.have_add).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.add).setVisibility(View.VISIBLE);
            helper.getView(R.id.have_add).setVisibility(View.GONE);
            // Registers the add button for the adapter's child-click listener; the button is GONE
            // in the other branch, so it cannot be clicked there.
            helper.addOnClickListener(R.id.add);
        }
    }
}
