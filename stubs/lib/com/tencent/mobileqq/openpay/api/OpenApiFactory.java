// Stand-in for the QQ wallet SDK's OpenApiFactory: QQ wallet is not available here, so no payment is ever made.
package com.tencent.mobileqq.openpay.api;

import android.content.Context;
import android.content.Intent;

import com.tencent.mobileqq.openpay.data.pay.PayApi;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

public class OpenApiFactory {
    public static IOpenApi getInstance(Context context, String appId) {
        return new IOpenApi() {
            /** No QQ app here supports any API. */
            @Override
            public boolean isMobileQQSupportApi(String api) {
                // Always false, and execApi below opens nothing; the SDK checks the installed QQ
                // version, and its execApi opens QQ's payment screen.
                return false;
            }

            @Override
            public boolean execApi(PayApi api) {
                return false;
            }

            /** A qwallet callback intent is answered as unpaid; other intents are not QQ's. */
            @Override
            public boolean handleIntent(Intent intent, IOpenApiListener listener) {
                if (intent == null || intent.getScheme() == null || !intent.getScheme().startsWith("qwallet")) {
                    return false;
                }
                listener.onOpenResponse(new PayResponse());
                return true;
            }
        };
    }
}
