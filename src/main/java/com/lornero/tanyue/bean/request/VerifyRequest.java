/*
 * Request bean adding a mobile string to BaseRequest; the setter performs no format check.
 */
package com.lornero.tanyue.bean.request;

/**
 * 获取验证码的请求
 */

public class VerifyRequest extends BaseRequest {

    String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
