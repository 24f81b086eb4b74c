/*
 * Result bean holding one nickname string with a plain getter and setter.
 */
package com.lornero.tanyue.bean.result;

/**
 * 三方绑定的返回结果
 */

public class ThirdBindResult {

    String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
