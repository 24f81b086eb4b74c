/*
 * Request bean adding an int third_type to BaseRequest; UnbindRequest holds third_type as a string
 * instead.
 */
package com.lornero.tanyue.bean.request;

public class ThirdUnbindRequest extends BaseRequest {
    int third_type;

    public int getThird_type() {
        return third_type;
    }

    public void setThird_type(int third_type) {
        this.third_type = third_type;
    }
}
