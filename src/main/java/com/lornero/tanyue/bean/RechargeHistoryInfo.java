/*
 * One top-up record with time, payment type, money and points, each kept as a String.
 */
package com.lornero.tanyue.bean;

public class RechargeHistoryInfo {
    String add_time;
    String type;
    String money;
    String points;

    public String getAdd_time() {
        return add_time;
    }

    public String getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }

    public String getPoints() {
        return points;
    }
}
