/*
 * Feedback body: free text plus a mobile number, both strings with no checks here.
 */
package com.lornero.tanyue.bean.request;

public class FeedBackRequest extends BaseRequest {
    String content;
    String mobile;

    public void setContent(String content) {
        this.content = content;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
