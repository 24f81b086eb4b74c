// Stand-in for the Alipay SDK's PayTask: payment is not available here, so every order stays unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /**
     * The activity is ignored here; Alipay's PayTask shows its payment screen over it.
     */
    public PayTask(Activity activity) {
    }

    /** Answers as a cancelled payment (resultStatus 6001); it never reports 9000 (paid). */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not available here");
        return result;
    }
}
