/*
 * Request bean adding a date to BaseRequest, held as a plain string with no format check.
 */
package com.lornero.tanyue.bean.request;

public class SignSupplementRequest extends BaseRequest {
    String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
