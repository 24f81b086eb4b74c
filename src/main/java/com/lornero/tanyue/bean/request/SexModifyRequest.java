/*
 * Request bean adding a string sex to BaseRequest; the setter stores any value it is given.
 */
package com.lornero.tanyue.bean.request;

public class SexModifyRequest extends BaseRequest {

    String sex;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
