/*
 * Binds each auto-purchase entry to a SwitchView row titled with the book name, switched on only
 * when its state is 1. Toggling a row does not change the bound item. Instead it posts a new
 * AutoBuyInfo with the same id and name and the toggled state (1 or 0) on RxBus under event code
 * 1002, and the subscribers to that code act on it.
 */
package com.lornero.tanyue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.AutoBuyInfo;
import com.lornero.tanyue.bus.RxBus;
import com.lornero.tanyue.view.SwitchView;

import java.util.List;

public class AutoBuyAdapter extends BaseQuickAdapter {
    public AutoBuyAdapter(List data) {
        super(R.layout.item_auto, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (AutoBuyInfo) item);
    }

    protected void bindItem(BaseViewHolder helper, final AutoBuyInfo info) {
        SwitchView item = helper.getView(R.id.item);
        item.setTitle(info.getBook_name());
        if(info.getState()==1){
            item.setSwitch(true);
        }else {
            item.setSwitch(false);
        }
        // A new listener is attached on every bind, so a recycled row always reports the id of the
        // item it currently shows.
        item.setOnSwitchChangeListener(new SwitchView.OnSwitchChangeListener() {
            @Override
            public void onSwitchChanged(boolean on) {
                AutoBuyInfo autoBuyInfo = new AutoBuyInfo();
                autoBuyInfo.setId(info.getId());
                if(on){
                    autoBuyInfo.setState(1);
                }else {
                    autoBuyInfo.setState(0);
                }
                autoBuyInfo.setBook_name(info.getBook_name());
                RxBus.getInstance().postEvent(1002, autoBuyInfo);
            }
        });
    }
}
