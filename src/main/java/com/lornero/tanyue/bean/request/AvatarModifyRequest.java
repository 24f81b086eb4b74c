/*
 * Request bean carrying an avatar string on top of BaseRequest; the setter stores it unchecked,
 * null included.
 */
package com.lornero.tanyue.bean.request;

public class AvatarModifyRequest extends BaseRequest {

    String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
