/*
 * One day's sign-in state: a date string and is_sign as an int flag.
 */
package com.lornero.tanyue.bean;

public class SignInfo {
    String date;
    int is_sign;

    public String getDate() {
        return date;
    }

    public int getIs_sign() {
        return is_sign;
    }
}
