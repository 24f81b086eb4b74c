// Stand-in for the QQ Connect SDK's QQToken (only handed from Tencent to UserInfo).
package com.tencent.connect.auth;

/**
 * Empty in this stub; the SDK's QQToken carries the app id, open id and access token.
 */
public class QQToken {
}
