/*
 * Binds recharge rules into rows showing the amount in yuan and the points it buys, plus a bonus
 * line when the rule allows one.
 */
package com.lornero.tanyue.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.result.RechargeRuleResulInfo;

import java.util.List;

public class RechargeRuleAdapter extends BaseQuickAdapter {
    public RechargeRuleAdapter(List data) {
        super(R.layout.item_recharge_rule, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRule(helper, (RechargeRuleResulInfo) item);
    }

    protected void bindRule(BaseViewHolder helper, RechargeRuleResulInfo item) {
        helper.setText(R.id.rule_money, item.getRecharge_money() + "元");
        helper.setText(R.id.rule_yuedou, item.getPoints() + "阅豆");
        // Only the string "1" shows the bonus, e.g. send money 500 shows "(送500阅豆)". Any other
        // value hides the view with GONE so it takes no space. equals is called on the value, so
        // it must not be null.
        if (item.getIs_can_send().equals("1")) {
            helper.setText(R.id.rule_send, "(送" + item.getSend_money() + "阅豆)");
            helper.getView(R.id.rule_send).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.rule_send).setVisibility(View.GONE);
        }
    }
}
