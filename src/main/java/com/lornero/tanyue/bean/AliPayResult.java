/*
 * Copies two entries out of the raw map at construction, so later changes to the map are not seen.
 */
package com.lornero.tanyue.bean;

import java.util.Map;

/**
 * The result map of an Alipay payment, read by key. resultStatus "9000" means paid.
 */
public class AliPayResult {
    String resultStatus;
    String result;

    public AliPayResult(Map<String, String> rawResult) {
        // A missing key gives null.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
