/*
 * Handles WeChat SDK responses sent to this entry screen: a payment answer (type 5) gets a result
 * toast and event 1007 on RxBus, and every response closes the screen.
 */
package com.lornero.tanyue.wxapi;

import com.lornero.tanyue.bus.RxBus;
import com.lornero.tanyue.utils.ToastFactory;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Receives WeChat's answer to the PayReq that RechargeTypeActivity sends, shows it, posts event
 * 1007 so the recharge screens close, then closes.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        // 5: 微信支付
        if(baseResp.getType() == 5){
            ToastFactory.showShortToast(this, baseResp.errCode == 0 ? "支付成功" : "支付失败");
            // The event carries true even when payment failed, so listeners learn that the payment
            // flow ended, not how it ended.
            RxBus.getInstance().postEvent(1007,true);
        }
        // finish runs for every response type, so no answer leaves this screen open.
        finish();
    }
}
