/*
 * Binds recharge history records into rows showing the time, the type, the amount added and the
 * points received.
 */
package com.lornero.tanyue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.RechargeHistoryInfo;

import java.util.List;

public class RechargeHistoryAdapter extends BaseQuickAdapter {

    public RechargeHistoryAdapter(List data) {
        super(R.layout.item_recharge_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRecord(helper, (RechargeHistoryInfo) item);
    }

    protected void bindRecord(BaseViewHolder helper, RechargeHistoryInfo item) {
        helper.setText(R.id.add_time, item.getAdd_time());
        helper.setText(R.id.type, item.getType());
        // The amount gets a leading plus sign and the points are wrapped in parentheses, e.g.
        // money 30 and points 3000 show as "+30" and "(3000)".
        helper.setText(R.id.money, "+" + item.getMoney());
        helper.setText(R.id.yuedou, "(" + item.getPoints() + ")");
    }

}
