// Stand-in for the Weibo SDK's WbShareHandler: Weibo sharing is not available here.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    public WbShareHandler(Activity activity) {
    }

    /** There is no Weibo client or web page here to take the message. */
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
    }

    /** Any result here is a failure, since no share reached Weibo. */
    public void doResultIntent(Intent data, WbShareCallback callback) {
        // Always fails; the SDK reports success, cancel or failure from the result.
        callback.onWbShareFail();
    }
}
