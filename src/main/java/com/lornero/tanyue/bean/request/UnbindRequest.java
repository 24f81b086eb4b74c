/*
 * Request bean adding two strings, third_type and code, to BaseRequest; both stay null until set,
 * and third_type is a string here rather than the int used by ThirdUnbindRequest.
 */
package com.lornero.tanyue.bean.request;

public class UnbindRequest extends BaseRequest {
    String third_type;
    String code;

    public String getThird_type() {
        return third_type;
    }

    public void setThird_type(String third_type) {
        this.third_type = third_type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
