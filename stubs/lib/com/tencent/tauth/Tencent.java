// Stand-in for the QQ Connect SDK's Tencent: QQ sign-in and sharing are not available here.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    /** What sign-in and share report through onError. */
    public static final UiError NOT_AVAILABLE = new UiError(-1, "QQ is not available here", null);

    private final QQToken token = new QQToken();
    private String openId;
    private String accessToken;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        // Fails at once and returns -1; the SDK opens QQ's sign-in screen.
        listener.onError(NOT_AVAILABLE);
        return -1;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(NOT_AVAILABLE);
    }

    /** No QQ screen was started, so no result here is QQ's. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public QQToken getQQToken() {
        // Always this same empty token, whatever setOpenId and setAccessToken were given, unlike
        // the SDK, whose token carries them.
        return token;
    }
}
