// Stand-in for the QQ Connect SDK's UserInfo: QQ profiles are not available here.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        // Always errors; the SDK fetches the QQ profile and calls onComplete.
        listener.onError(Tencent.NOT_AVAILABLE);
    }
}
