// Stand-in for the Weibo SDK's Oauth2AccessToken (the stand-in's sign-in never hands one out).
package com.sina.weibo.sdk.auth;

import android.text.TextUtils;

public class Oauth2AccessToken {
    private String token;
    private String uid;

    public boolean isSessionValid() {
        // Checks only that the token is non-empty, where the SDK also checks expiry; nothing here
        // sets token, so this is always false.
        return !TextUtils.isEmpty(token);
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }
}
