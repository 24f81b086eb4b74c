/*
 * Callback that hands a business result code and message to callers.
 */
package com.lornero.tanyue.api;

public interface ResponseCallback {
    /**
     * 业务结果回调
     */
    public void onResult(int code,String message);
}
