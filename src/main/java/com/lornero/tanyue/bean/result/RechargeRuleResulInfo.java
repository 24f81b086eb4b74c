/*
 * Holds one recharge option: an int id, with recharge_money, points, is_can_send and send_money
 * all kept as strings, as received.
 */
package com.lornero.tanyue.bean.result;

public class RechargeRuleResulInfo {
    int id;
    String recharge_money;
    String points;
    String is_can_send;
    String send_money;

    public int getId() {
        return id;
    }

    public String getRecharge_money() {
        return recharge_money;
    }

    public String getPoints() {
        return points;
    }

    public String getIs_can_send() {
        return is_can_send;
    }

    public String getSend_money() {
        return send_money;
    }
}
