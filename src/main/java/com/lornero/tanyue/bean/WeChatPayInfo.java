/*
 * Read-only payment order parameters for WeChat pay; every field is a String, timestamp included,
 * unlike the long in QQPayInfo.
 */
package com.lornero.tanyue.bean;

public class WeChatPayInfo {
    String appid;
    String mch_id;
    String prepay_id;
    String nonce_str;
    String timestamp;
    String sign;

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
