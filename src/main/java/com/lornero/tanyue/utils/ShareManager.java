/*
 * Builds share requests for a web page. The static WeChat methods fill a WXWebpageObject message
 * and send it through a newly created and registered IWXAPI with the chosen scene. getShareToQQ
 * only fills a Bundle for the caller to pass on, and it is the one method that needs the instance
 * from getInstance.
 */
package com.lornero.tanyue.utils;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.lornero.tanyue.App;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page: to WeChat (Moments or a chat) through the WeChat SDK, and builds the bundle
 * for QQ's shareToQQ. WeChat answers in wxapi.WXEntryActivity.
 */
public class ShareManager {
    private static ShareManager instance;

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    public static void shareToWechatLine(Bitmap thumb, String url, String title, String desc) {
        // WXSceneTimeline is the Moments scene.
        shareToWechat(thumb, url, title, desc, SendMessageToWX.Req.WXSceneTimeline);
    }

    public static void shareToWechatSession(Bitmap thumb, String url, String title, String desc) {
        // WXSceneSession is a single chat.
        shareToWechat(thumb, url, title, desc, SendMessageToWX.Req.WXSceneSession);
    }

    private static void shareToWechat(Bitmap thumb, String url, String title, String desc, int scene) {
        // An API object is created and registered with the app id on every share rather than kept
        // between shares.
        IWXAPI api = WXAPIFactory.createWXAPI(App.getContext(), Constants.WECHAT_APPID, true);
        api.registerApp(Constants.WECHAT_APPID);
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = title;
        msg.description = desc;
        msg.thumbData = WeChatUtil.bmpToByteArray(thumb, 25);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp suffix makes each request's transaction distinct, and the response carries
        // the same transaction back.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * A picture-and-text share of a web page, in QQShare's keys.
     */
    public Bundle getShareToQQ(String imageUrl, String title, String targetUrl, String summary) {
        Bundle bundle = new Bundle();
        // The keys are QQShare's literal names, and req_type 1 selects that share type; nothing is
        // sent here, because the caller hands the bundle to shareToQQ.
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", summary);
        bundle.putString("targetUrl", targetUrl);
        bundle.putString("imageUrl", imageUrl);
        return bundle;
    }
}
