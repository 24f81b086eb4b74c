/*
 * Result bean holding a recharge description string and a list of RechargeRuleResulInfo entries.
 */
package com.lornero.tanyue.bean.result;

import java.util.List;

public class RechargeRuleResult {

    String recharge_desc;
    /**
     * The data list is null until set, and it is returned by reference without copying.
     */
    List<RechargeRuleResulInfo> data;

    public String getRecharge_desc() {
        return recharge_desc;
    }

    public void setRecharge_desc(String recharge_desc) {
        this.recharge_desc = recharge_desc;
    }

    public List<RechargeRuleResulInfo> getData() {
        return data;
    }

    public void setData(List<RechargeRuleResulInfo> data) {
        this.data = data;
    }
}
