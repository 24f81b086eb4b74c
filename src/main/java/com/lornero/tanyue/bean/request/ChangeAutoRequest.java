/*
 * Carries an entry id and a new state, the same pair that AutoBuyInfo holds.
 */
package com.lornero.tanyue.bean.request;

public class ChangeAutoRequest extends BaseRequest {
    String id;
    int state;

    public void setId(String id) {
        this.id = id;
    }

    public void setState(int state) {
        this.state = state;
    }
}
