/*
 * Base of every request body; subclasses only add fields.
 */
package com.lornero.tanyue.bean.request;

import com.lornero.tanyue.db.UserSession;
import com.lornero.tanyue.utils.Utils;

/**
 * Every request carries the stored session's uid and token; logged out, both stay null.
 */
public class BaseRequest {
    String uid;
    String token;

    public BaseRequest() {
        // The session is read at construction, so a request built before login keeps null values
        // unless the setters replace them.
        UserSession user = Utils.getCurrentUser();
        if (user != null) {
            uid = user.getUserId();
            token = user.getSession();
        }
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
