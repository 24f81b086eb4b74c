package com.lornero.tanyue.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lornero.tanyue.bus.RxBus;
import com.lornero.tanyue.utils.ToastFactory;

public class QQPayCallbackActivity extends Activity implements com.tencent.a.a.a.b_2 {

    com.tencent.a.a.a.a_2 payApi;

    /**
     * The launch intent goes to payApi with this activity as handler, so a result can arrive in
     * a(...).
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payApi = com.tencent.a.a.a.c_2.a(this, "YOUR_QQ_APP_ID");
        payApi.a(getIntent(), this);
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() current when this instance is reused for a later result.
        setIntent(intent);
        payApi.a(intent, this);
    }

    @Override
    public void a(com.tencent.a.a.b.a.b_2 resp) {
        // Only b_2 responses are handled. Any other response leaves this screen open.
        if(resp != null && resp instanceof com.tencent.a.a.b.b.b_2) {
            com.tencent.a.a.b.b.b_2 payResp = (com.tencent.a.a.b.b.b_2) resp;
            if(payResp.a()) {
                //支付成功

                ToastFactory.showShortToast(this, "支付成功");
            } else {
                //支付失败

                ToastFactory.showShortToast(this, "支付失败");
            }
            // This is posted after both outcomes. RechargeActivity listens for 1007 and closes
            // itself on true.
            RxBus.getInstance().postEvent(1007, true);
            finish();
        }
    }
}
