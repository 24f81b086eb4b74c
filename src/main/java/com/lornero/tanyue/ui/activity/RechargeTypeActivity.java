/*
 * Lets a signed-in user pick a payment channel for the recharge rule given in the launching
 * intent, sends an order, and hands the server's reply to the WeChat, Alipay or QQ payment SDK.
 * initView reads the intent extras, creates both SDK clients and the Alipay result handler, and
 * subscribes to event 1007. loadData then asks the presenter for the channel list, which arrives
 * in onRechargeTypes and fills a two-column grid. Tapping a channel calls presenter.sendOrder, and
 * its reply lands in onOrderSent, which routes it by pay_id. An Alipay result shows a toast and
 * posts event 1007 with true, and this page's own subscription answers that by finishing.
 */
package com.lornero.tanyue.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornero.tanyue.R;
import com.lornero.tanyue.db.UserSession;
import com.lornero.tanyue.adapter.RechargeWayAdapter;
import com.lornero.tanyue.bean.AliPayResult;
import com.lornero.tanyue.bean.QQPayInfo;
import com.lornero.tanyue.bean.WeChatPayInfo;
import com.lornero.tanyue.bean.request.BaseRequest;
import com.lornero.tanyue.bean.request.OrderSendRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.OrderSendResult;
import com.lornero.tanyue.bean.result.RechargeTypeResult;
import com.lornero.tanyue.bus.RxBus;
import com.lornero.tanyue.callback.RechargeContract;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.presenter.RechargePresenter;
import com.lornero.tanyue.utils.Constants;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.utils.ToastFactory;
import com.lornero.tanyue.utils.Utils;
import com.lornero.tanyue.view.CommonTitle;
import com.lornero.tanyue.view.RechargeItemDecoration;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.pay.PayApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class RechargeTypeActivity extends LoadingBaseActivity<RechargePresenter> implements RechargeContract.RechargeCallback{

    @BindView(R.id.recharge_way)
    RecyclerView rechargeWay;
    @BindView(R.id.head)
    CommonTitle head;
    @BindView(R.id.hint)
    TextView hint;

    /**
     * Channel list from the last successful onRechargeTypes; grid positions index straight into it
     * when an order is built.
     */
    List<RechargeTypeResult> rechargeTypes;

    /**
     * Code stamped on Alipay result messages; handleMessage never checks it.
     */
    int payMessageWhat = 1;
    Handler payHandler;
    IWXAPI wxApi;
    IOpenApi qqApi;
    /**
     * Rule id from the "recharge_rule" extra, or -1 when the extra is absent, in which case taps
     * send no order.
     */
    int rechargeRule;
    String rechargeHint;

    /**
     * Holds the event-bus subscription made in initView so that onDestroy can release it.
     */
    private CompositeSubscription subscription;

    /**
     * Shared error path: it ends the spinner before showing the toast for the code and message, so
     * callers need not hide it themselves.
     */
    @Override
    public void onResult(int code, String msg) {
        hideLoading();
        this.showErrorToast(code, msg);
    }

    @Override
    public void onRechargeTypes(BaseResult<ArrayList<RechargeTypeResult>> result) {
        hideLoading();

        // On success the adapter and click listener are rebuilt around the returned list on every
        // call; any other code goes through onResult.
        if (ErrorCodes.SUCCESS == result.getCode()){
            rechargeTypes = result.getData();
            RechargeWayAdapter rechargeWayAdapter = new RechargeWayAdapter(rechargeTypes);
            rechargeWay.setAdapter(rechargeWayAdapter);
            rechargeWayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //向服务器下单
                    UserSession userSession = Utils.getCurrentUser();
                    // No order is sent without a logged-in session or while rechargeRule is still
                    // -1; the pay id comes from the tapped channel, e.g. tapping position 1 sends
                    // rechargeTypes.get(1).getId().
                    if (null != userSession && rechargeRule != -1){

                        OrderSendRequest orderSendRequest = new OrderSendRequest();
                        orderSendRequest.setToken(userSession.getSession());
                        orderSendRequest.setUid(userSession.getUserId());
                        orderSendRequest.setRule_id(rechargeRule);
                        orderSendRequest.setPay_id(rechargeTypes.get(position).getId());

                        presenter.sendOrder(orderSendRequest);
                    }
                }
            });

        }else {
            onResult(result.getCode(), result.getMessage());
        }

    }

    /**
     * Dispatches on the pay_id echoed in the reply, not on which tile was tapped; a pay_id
     * matching none of the three constants does nothing, and a failed order shows the server's
     * message.
     */
    @Override
    public void onOrderSent(BaseResult<OrderSendResult> result) {
        if (result.getCode() == ErrorCodes.SUCCESS){
            final OrderSendResult orderSendResult = result.getData();

            if (orderSendResult.getPay_id() == Constants.WECHAT_PAY){//微信
                WeChatPayInfo weChatPayInfo = orderSendResult.getWechat_info();
                // wxApi is created in initView; this guard only skips the request if that has not
                // run.
                if (null != wxApi) {
                    PayReq req = new PayReq();
                    req.appId = weChatPayInfo.getAppid();//你的微信appid
                    req.partnerId = weChatPayInfo.getMch_id();//商户号
                    req.prepayId           = weChatPayInfo.getPrepay_id();//预支付交易会话ID
                    req.nonceStr = weChatPayInfo.getNonce_str();//随机字符串
                    req.timeStamp = weChatPayInfo.getTimestamp();//时间戳
                    req.packageValue       = "Sign=WXPay";//扩展字段,这里固定填写Sign=WXPay
                    req.sign       = weChatPayInfo.getSign();//签名
                    wxApi.sendReq(req);
                }
            }else if (orderSendResult.getPay_id() == Constants.ALIPAY_PAY){//支付宝
                final String alipay_info = orderSendResult.getAlipay_info();


                // PayTask runs on a new thread; its result map is handed to payHandler, which was
                // created on the UI thread in initView, so the toasts are shown there.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(RechargeTypeActivity.this);
                        Map<String, String> result = alipay.payV2(alipay_info, true);

                        Message msg = new Message();
                        msg.what = payMessageWhat;
                        msg.obj = result;
                        payHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();

            }else if (orderSendResult.getPay_id() == Constants.QQ_PAY){//qq
                QQPayInfo qqPayInfo = orderSendResult.getQqpay_info();
                // If the installed QQ does not report "pay" support, a toast is shown and no
                // request is built.
                if (!qqApi.isMobileQQSupportApi("pay")) {
                    ToastFactory.showShortToast(this, "当前qq不支持qq支付");
                    return;
                }
                PayApi qqPayRequest = new PayApi();
                qqPayRequest.appId = "YOUR_QQ_APP_ID";
                // The serial number is the reply's timestamp turned into a string.
                qqPayRequest.serialNumber = qqPayInfo.getTimeStamp() + "";
                qqPayRequest.callbackScheme = "qwalletYOUR_QQ_APP_ID";
                qqPayRequest.tokenId = qqPayInfo.getTokenId();//qq支付令牌
                qqPayRequest.pubAcc = qqPayInfo.getPubAcc();
                qqPayRequest.pubAccHint = qqPayInfo.getPubAccHint();
                qqPayRequest.nonce = qqPayInfo.getNonce();//随机数
                qqPayRequest.timeStamp = qqPayInfo.getTimeStamp();//时间戳
                qqPayRequest.bargainorId = qqPayInfo.getBargainorId();
                qqPayRequest.sig = qqPayInfo.getSig();
                qqPayRequest.sigType = qqPayInfo.getSigType();
                // execApi runs only when the filled request passes checkParams; otherwise nothing
                // is sent and no message is shown.
                if (qqPayRequest.checkParams()) {
                    qqApi.execApi(qqPayRequest);
                }
            }
        }else {
            ToastFactory.showShortToast(RechargeTypeActivity.this, result.getMessage());
        }
    }

    /**
     * Without a current user no request goes out and no spinner appears; otherwise the spinner
     * stays until onRechargeTypes or onResult hides it.
     */
    @Override
    protected void loadData() {
        UserSession userSession = Utils.getCurrentUser();
        if (null == userSession){
            return;
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setToken(userSession.getSession());
        baseRequest.setUid(userSession.getUserId());

        showLoading();
        presenter.loadRechargeTypes(baseRequest);
    }

    @Override
    protected void initInjector() {
        DaggerAppComponent.builder()
                .build()
                .injectRechargeTypeActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_type;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        head.setOnBackListener(new CommonTitle.OnBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });

        // Channels are laid out two per row, with a spacing decoration of 12 between tiles.
        GridLayoutManager rechargeLayout = new GridLayoutManager(this, 2);
        rechargeWay.setLayoutManager(rechargeLayout);
        RechargeItemDecoration rechargeItemDecoration = new RechargeItemDecoration(12);
        rechargeWay.addItemDecoration(rechargeItemDecoration);

        rechargeRule = getIntent().getIntExtra("recharge_rule", -1);

        rechargeHint = getIntent().getStringExtra("recharge_hint");
        hint.setText(rechargeHint);

        //支付sdk
        initWeChatSdk();
        initQqSdk();

        // Created with no Looper on the thread running initView, so messages from the Alipay
        // thread are handled there. Only a status string equal to "9000" counts as success; any
        // other value, including null, shows the failure toast. Event 1007 is posted either way,
        // so the subscription below closes the page after any Alipay outcome.
        payHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                AliPayResult aliPayResult = new AliPayResult((Map<String, String>) msg.obj);
                aliPayResult.getResult();
                String resultStatus = aliPayResult.getResultStatus();

                if (TextUtils.equals(resultStatus, "9000")){
                    ToastFactory.showShortToast(RechargeTypeActivity.this, "充值成功");
                }else {
                    //失败
                    ToastFactory.showShortToast(RechargeTypeActivity.this, "充值失败");
                }

                // 1007: recharge finished event
                RxBus.getInstance().postEvent(1007, true);
            }
        };

        subscribeRechargeEvent();
    }

    private void initQqSdk() {
        qqApi = OpenApiFactory.getInstance(this, "YOUR_QQ_APP_ID");
    }

    private void initWeChatSdk() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Listens for event 1007 and finishes on true; false leaves the page open. The
     * CompositeSubscription is created on first use, so repeated calls add to one container.
     */
    public void subscribeRechargeEvent(){
        Subscription rechargeEvent = RxBus.getInstance()
                .observeEvent(1007, Boolean.class)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleRechargeResult(((Boolean) o));
                    }

                    public void handleRechargeResult(Boolean aBoolean) {
                        if (aBoolean){
                            finish();
                        }
                    }
                });

        if (subscription == null){
            subscription = new CompositeSubscription();
        }
        subscription.add(rechargeEvent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bus subscription with the activity; when nothing was added, nothing is
        // done.
        if (subscription != null && subscription.hasSubscriptions()){
            subscription.unsubscribe();
        }
    }
}
