// Stand-in for the QQ wallet SDK's PayApi: the payment request the app fills in.
package com.tencent.mobileqq.openpay.data.pay;

import android.text.TextUtils;

public class PayApi {
    public String appId;
    public String serialNumber;
    public String callbackScheme;
    public String tokenId;
    public String pubAcc;
    public String pubAccHint;
    public String nonce;
    public long timeStamp;
    public String bargainorId;
    public String sig;
    public String sigType;

    /** The request can go out only with its ids, nonce, time and signature. */
    public boolean checkParams() {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(tokenId) && !TextUtils.isEmpty(nonce)
                && timeStamp > 0 && !TextUtils.isEmpty(bargainorId) && !TextUtils.isEmpty(sig);
    }
}
