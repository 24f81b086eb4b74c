/*
 * Result bean holding one avatar string, read and written through a plain getter and setter.
 */
package com.lornero.tanyue.bean.result;

public class AvatarUploadResult {
    String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
