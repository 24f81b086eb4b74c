/*
 * Request bean adding one int type to BaseRequest; type is 0 when never set.
 */
package com.lornero.tanyue.bean.request;

public class AdRequest extends BaseRequest {
    int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
