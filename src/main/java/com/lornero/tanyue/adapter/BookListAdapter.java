/*
 * Fills a book-list row from one BookListInfo: six text views straight from its getters, plus a
 * cover that Glide loads with the default cover as placeholder.
 */
package com.lornero.tanyue.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.BookListInfo;

import java.util.List;

public class BookListAdapter extends BaseQuickAdapter {
    public BookListAdapter(List data) {
        super(R.layout.item_booklist, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (BookListInfo) item);
    }

    protected void bindItem(BaseViewHolder helper, BookListInfo item) {
        // Every view is set on each bind, so a recycled row never keeps text from a previous book.
        helper.setText(R.id.book_name, item.getBook_name());
        helper.setText(R.id.number, item.getOrder());
        helper.setText(R.id.book_author, item.getAuthor());
        helper.setText(R.id.book_summary, item.getSummary());
        helper.setText(R.id.recommend_reason, item.getRec_reason());
        helper.setText(R.id.text_count, item.getWords());
        Glide.with(mContext).load(item.getCover()).placeholder(R.drawable.default_bookcover).into((ImageView) helper.getView(R.id.book_cover));
    }

}
