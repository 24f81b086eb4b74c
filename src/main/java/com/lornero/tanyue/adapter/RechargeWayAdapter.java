/*
 * Binds payment methods into rows with an icon picked by the method's id and the method's name
 * beside it.
 */
package com.lornero.tanyue.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.result.RechargeTypeResult;
import com.lornero.tanyue.utils.Constants;

import java.util.List;

public class RechargeWayAdapter extends BaseQuickAdapter {

    public RechargeWayAdapter(List data) {
        super(R.layout.item_recharge_way, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindWay(helper, (RechargeTypeResult) item);
    }

    protected void bindWay(BaseViewHolder helper, RechargeTypeResult item) {
        ImageView imageView = helper.getView(R.id.recharge_icon);

        // The id is compared with three payment constants, which must be compile-time constants
        // for the case labels. An id matching none of them falls through without setting any
        // background here.
        switch (item.getId()) {
            case Constants.WECHAT_PAY:
                imageView.setBackgroundResource(R.drawable.icon_recharge_wechat);
                break;
            case Constants.QQ_PAY:
                imageView.setBackgroundResource(R.drawable.icon_recharge_qq);
                break;
            case Constants.ALIPAY_PAY:
                imageView.setBackgroundResource(R.drawable.icon_recharge_alipay);
                break;
        }
        // The name is set whatever the id, so an unmatched method still shows its text.
        helper.setText(R.id.recharge_name, item.getName());
    }
}
