/*
 * Holds the uid and token returned by login, both as strings.
 */
package com.lornero.tanyue.bean.result;

public class LoginResult {
    String uid;
    String token;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
