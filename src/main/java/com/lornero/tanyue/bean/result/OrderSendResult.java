/*
 * Result bean for a placed order: an int pay_id plus one field per payment channel, namely a
 * string alipay_info, a QQPayInfo and a WeChatPayInfo.
 */
package com.lornero.tanyue.bean.result;

import com.lornero.tanyue.bean.QQPayInfo;
import com.lornero.tanyue.bean.WeChatPayInfo;

public class OrderSendResult<T> {
    /**
     * pay_id is an int that defaults to 0.
     */
    int pay_id;
    /**
     * alipay_info is a plain string, while the other two channels have their own bean types; each
     * of the three fields stays null unless it is set.
     */
    String alipay_info;
    QQPayInfo qqpay_info;
    WeChatPayInfo wechat_info;

    public int getPay_id() {
        return pay_id;
    }

    public void setPay_id(int pay_id) {
        this.pay_id = pay_id;
    }

    public String getAlipay_info() {
        return alipay_info;
    }

    public void setAlipay_info(String alipay_info) {
        this.alipay_info = alipay_info;
    }

    public QQPayInfo getQqpay_info() {
        return qqpay_info;
    }

    public void setQqpay_info(QQPayInfo qqpay_info) {
        this.qqpay_info = qqpay_info;
    }

    public WeChatPayInfo getWechat_info() {
        return wechat_info;
    }

    public void setWechat_info(WeChatPayInfo wechat_info) {
        this.wechat_info = wechat_info;
    }
}
