/*
 * Binds a row for one of the user's own reviews, showing its text, the book it was written on and
 * when it was added.
 */
package com.lornero.tanyue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.result.MyEvaluateResult;

import java.util.List;

public class MyEvaluteAdapter extends BaseQuickAdapter {
    public MyEvaluteAdapter(List data) {
        super(R.layout.item_myevalute, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (MyEvaluateResult) item);
    }

    protected void bindItem(BaseViewHolder helper, MyEvaluateResult item) {
        helper.setText(R.id.content,item.getContent());
        // Prefixes the book name with the label "来自： " ("from: "), which ends in a full-width
        // colon.
        helper.setText(R.id.source,"来自： " + item.getBook_name());
        helper.setText(R.id.time,item.getAdd_time());
    }
}
