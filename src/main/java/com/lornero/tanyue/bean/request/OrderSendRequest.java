/*
 * Request bean adding two ints, rule_id and pay_id, to BaseRequest; both start at 0 and are stored
 * by their setters without checks.
 */
package com.lornero.tanyue.bean.request;

public class OrderSendRequest extends BaseRequest {
    int rule_id;
    int pay_id;

    public int getRule_id() {
        return rule_id;
    }

    public void setRule_id(int rule_id) {
        this.rule_id = rule_id;
    }

    public int getPay_id() {
        return pay_id;
    }

    public void setPay_id(int pay_id) {
        this.pay_id = pay_id;
    }
}
