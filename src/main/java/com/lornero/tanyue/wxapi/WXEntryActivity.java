/*
 * Receives results from the WeChat open SDK. The SDK starts this activity with an intent,
 * handleIntent decodes it and calls onResp, and onResp turns the result into toasts and RxBus
 * events before closing the activity. Login passes on the returned auth code, and sharing passes
 * on a success flag. The activity always finishes after one response.
 */
package com.lornero.tanyue.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lornero.tanyue.bus.RxBus;
import com.lornero.tanyue.utils.Constants;
import com.lornero.tanyue.utils.ToastFactory;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    IWXAPI wxApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",true);
        wxApi.handleIntent(getIntent(),this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when an existing instance is
        // reused.
        setIntent(intent);
        wxApi.handleIntent(intent,this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Any non-zero error code, including a failed share, shows the authorization-failure
        // toast.
        if(baseResp.errCode == 0){
            // 1: 授权登录
            if(baseResp.getType() == 1){
                // The cast relies on type 1 responses being SendAuth.Resp. The code is posted for
                // subscribers to finish the login.
                String code = ((SendAuth.Resp)baseResp).code;
                RxBus.getInstance().postEvent(Constants.WECHAT_LOGIN,code);
            }
            // 2: 分享到微信
            else if(baseResp.getType() == 2){
                ToastFactory.showShortToast(this,"分享成功");
                RxBus.getInstance().postEvent(1006,true);
            }
        }else{
            ToastFactory.showShortToast(this,"微信授权失败");
        }
        // Finishing in every branch closes this activity after each response.
        finish();
    }
}
