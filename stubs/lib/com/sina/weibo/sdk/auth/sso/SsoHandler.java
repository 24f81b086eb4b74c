// Stand-in for the Weibo SDK's SsoHandler: Weibo sign-in is not available here.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {
    public SsoHandler(Activity activity) {
    }

    public void authorize(WbAuthListener listener) {
        // Fails at once; the SDK opens the Weibo client or web sign-in.
        listener.onFailure(new WbConnectErrorMessage("-1", "Weibo is not available here"));
    }

    /** No Weibo screen was started, so no result here is Weibo's. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
