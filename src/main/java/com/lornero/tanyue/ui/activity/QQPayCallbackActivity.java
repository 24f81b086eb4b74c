package com.lornero.tanyue.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lornero.tanyue.bus.RxBus;
import com.lornero.tanyue.utils.ToastFactory;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

public class QQPayCallbackActivity extends Activity implements IOpenApiListener {

    IOpenApi payApi;

    /**
     * The launch intent goes to payApi with this activity as handler, so a result can arrive in
     * onOpenResponse.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payApi = OpenApiFactory.getInstance(this, "YOUR_QQ_APP_ID");
        payApi.handleIntent(getIntent(), this);
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() current when this instance is reused for a later result.
        setIntent(intent);
        payApi.handleIntent(intent, this);
    }

    @Override
    public void onOpenResponse(BaseResponse resp) {
        // Only PayResponse answers are handled. Any other response leaves this screen open.
        if(resp != null && resp instanceof PayResponse) {
            PayResponse payResp = (PayResponse) resp;
            if(payResp.isSuccess()) {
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
