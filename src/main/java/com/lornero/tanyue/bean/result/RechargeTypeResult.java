/*
 * Holds a recharge type's id and name.
 */
package com.lornero.tanyue.bean.result;

public class RechargeTypeResult {
    int id;
    String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
