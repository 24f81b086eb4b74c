/*
 * Has no layout of its own. onCreate builds a text-only message from the shared book and hands it
 * to the share handler. It then passes its own intent to doResultIntent so that one of the three
 * callbacks runs. Every callback shows a toast and finishes, so the activity never stays open.
 */
package com.lornero.tanyue;

import android.app.Activity;
import android.os.Bundle;

import com.lornero.tanyue.bean.ShareBean;
import com.lornero.tanyue.bus.RxBus;
import com.lornero.tanyue.utils.Constants;
import com.lornero.tanyue.utils.ToastFactory;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

/**
 * Shares the book in the "share_bean" extra to Weibo, then shows Weibo's answer and closes; a
 * success is posted as event 1006, which the detail screen reports.
 */
public class WBShareActivity extends Activity implements WbShareCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be present, because it is cast and read at once with no check.
        ShareBean shareBean = (ShareBean) getIntent().getSerializableExtra(Constants.SHARE_BEAN);
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.textObject = new TextObject();
        message.textObject.text = shareBean.getTitle() + " " + shareBean.getUrl();
        WbShareHandler shareHandler = new WbShareHandler(this);
        shareHandler.shareMessage(message, false);
        // Nothing opens for the share here, so the answer is read at once.
        shareHandler.doResultIntent(getIntent(), this);
    }

    @Override
    public void onWbShareSuccess() {
        ToastFactory.showShortToast(this, "分享成功");
        // Event 1006 signals a completed share, as WeChat's answer does.
        RxBus.getInstance().postEvent(1006, true);
        // finish comes after the post, so the event is sent before the activity goes away.
        finish();
    }

    @Override
    public void onWbShareCancel() {
        ToastFactory.showShortToast(this, "分享取消");
        finish();
    }

    @Override
    public void onWbShareFail() {
        ToastFactory.showShortToast(this, "分享失败");
        finish();
    }
}
