/*
 * Carries the same third-party account fields as ThirdBindRequest, plus avatar and gender, on top
 * of BaseRequest. The fields have setters only, so they are read from this package, from a
 * subclass or by reflection.
 */
package com.lornero.tanyue.bean.request;

public class ThirdLoginRequest extends BaseRequest {
    String third_type;
    String third_id;
    String avatar;
    String gender;
    String nickname;
    String accesstoken;
    String code;

    public void setThird_type(String third_type) {
        this.third_type = third_type;
    }

    public void setThird_id(String third_id) {
        this.third_id = third_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
