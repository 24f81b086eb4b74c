/*
 * Login body with mobile and code; uid and token are null when no session is stored.
 */
package com.lornero.tanyue.bean.request;

public class PhoneLoginRequest extends BaseRequest {
    String mobile;
    String code;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
