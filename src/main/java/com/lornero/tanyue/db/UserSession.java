/*
 * Plain holder for the session id and user id that the session store saves and reads; both start
 * as null.
 */
package com.lornero.tanyue.db;

public class UserSession {
    //当前用户的接口交互session ID
    private String session;
    //当前用户的userID
    private String userId;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
