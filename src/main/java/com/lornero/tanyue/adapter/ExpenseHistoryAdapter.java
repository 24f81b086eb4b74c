/*
 * Binds one spending record per row with time, book name, an optional chapter name and the amount
 * spent.
 */
package com.lornero.tanyue.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.ExpenseHistoryInfo;

import java.util.List;

public class ExpenseHistoryAdapter extends BaseQuickAdapter {
    public ExpenseHistoryAdapter(List data) {
        super(R.layout.item_expense_history, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (ExpenseHistoryInfo) item);
    }

    protected void bindItem(BaseViewHolder helper, ExpenseHistoryInfo item) {
        helper.setText(R.id.time, item.getAdd_time());
        helper.setText(R.id.book_name, item.getBook_name());
        // Records with a null or empty chapter name hide the chapter view. Both branches set the
        // visibility, so a recycled row never keeps the previous state.
        if(TextUtils.isEmpty(item.getChapter_name())){
            helper.setVisible(R.id.chapter,false);
        }else {
            helper.setText(R.id.chapter, item.getChapter_name());
            helper.setVisible(R.id.chapter,true);
        }
        // The amount is shown exactly as getConsum_money returns it, with no formatting here.
        helper.setText(R.id.expense_count,  item.getConsum_money());
    }
}
