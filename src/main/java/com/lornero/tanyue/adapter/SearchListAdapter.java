/*
 * Binds plain search keyword strings into rows of one text view. Every item must be a String,
 * since convert casts it.
 */
package com.lornero.tanyue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornero.tanyue.R;

import java.util.List;

public class SearchListAdapter extends BaseQuickAdapter {

    public SearchListAdapter(List data) {
        super(R.layout.item_search_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindKeyword(helper, (String) item);
    }

    protected void bindKeyword(BaseViewHolder helper, String item) {
        helper.setText(R.id.search_content, item);
    }
}
