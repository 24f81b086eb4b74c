/*
 * Carries only the new nickname besides the session fields.
 */
package com.lornero.tanyue.bean.request;

public class NickModifyRequest extends BaseRequest {
    String nickname;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
