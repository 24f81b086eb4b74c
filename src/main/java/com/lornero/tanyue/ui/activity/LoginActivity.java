/*
 * Signs a user in with a phone number and SMS code, or through QQ, WeChat or Weibo, and stores the
 * returned user id and token as the session. Button taps reach onViewClicked, which does one of
 * three things: asks the presenter for a code, submits the phone login, or starts a platform's own
 * authorisation. QQ and Weibo pass their results back through onActivityResult to their listener
 * classes, while WeChat's code arrives as an RxBus event watched by subscribeThirdLogin. Each path
 * ends in a presenter call whose reply returns through onVerifyCode, onLogin or onRegister, and a
 * successful login goes to onLoginSuccess, which closes this screen.
 */
package com.lornero.tanyue.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.lornero.tanyue.R;
import com.lornero.tanyue.db.SessionStoreProvider;
import com.lornero.tanyue.db.UserSession;
import com.lornero.tanyue.bean.request.PhoneLoginRequest;
import com.lornero.tanyue.bean.request.ThirdLoginRequest;
import com.lornero.tanyue.bean.request.VerifyRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.LoginResult;
import com.lornero.tanyue.bus.RxBus;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.callback.LoginContract;
import com.lornero.tanyue.presenter.LoginPresenter;
import com.lornero.tanyue.utils.Constants;
import com.lornero.tanyue.utils.CountDownTimerUtils;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.utils.ToastFactory;
import com.lornero.tanyue.utils.Utils;
import com.lornero.tanyue.view.CommonTitle;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class LoginActivity extends LoadingBaseActivity<LoginPresenter> implements LoginContract.LoginCallback {

    @BindView(R.id.login_phone)
    EditText loginPhone;
    /**
     * The phone number stored when a code was last requested. submitLogin checks this value, not
     * the current text of loginPhone.
     */
    String phone, verifyCode;
    @BindView(R.id.login_verify)
    EditText loginVerify;
    @BindView(R.id.verify_button)
    TextView verifyButton;
    @BindView(R.id.submit_button)
    Button submitButton;
    @BindView(R.id.login_title)
    CommonTitle loginTitle;

    /**
     * Created on first use by subscribeThirdLogin and unsubscribed in onDestroy.
     */
    CompositeSubscription subscriptions;
    /**
     * Read from the "login_source" extra in initView. It is -1 when the extra is absent, which
     * sends a successful login to the home-page branch of onLoginSuccess.
     */
    int loginSource;

    private Tencent tencent;

    private IWXAPI wxApi;

    SsoHandler ssoHandler;

    /**
     * Error path for failed login or register replies: it closes the loading indicator, then
     * passes the code and message to showErrorToast.
     */
    @Override
    public void onResult(int code, String msg) {
        hideLoading();
        showErrorToast(code, msg);
    }

    /**
     * Receives the result of tencent.login and reads the QQ credentials. It then makes a second
     * call for the user profile before asking the server to log in with third type "1".
     */
    private class QqLoginListener implements IUiListener {

        @Override
        public void onComplete(Object value) {
            try {
                // If any of these three keys is absent, a JSONException is thrown and only
                // printed, so the QQ login stops here with no message.
                openId = ((JSONObject) value).getString("openid");
                qqAccessToken = ((JSONObject) value).getString("access_token");
                expiresIn = ((JSONObject) value).getString("expires_in");
                // The open id and token are set on tencent first, so that getQQToken below gives
                // an authorised token for the profile request.
                tencent.setOpenId(openId);
                tencent.setAccessToken(qqAccessToken, expiresIn);
                UserInfo userInfo = new UserInfo(LoginActivity.this, tencent.getQQToken());
                userInfo.getUserInfo(new IUiListener() {

                    @Override
                    public void onComplete(Object info) {
                        try {
                            String loginIcon = ((JSONObject) info).getString("figureurl_qq_2");
                            String nickName = ((JSONObject) info).getString("nickname");
                            String gender = ((JSONObject) info).getString("gender");
                            ThirdLoginRequest request = new ThirdLoginRequest();
                            // The id and token are read back from tencent; they are the values
                            // stored from the login response above.
                            request.setThird_id(tencent.getOpenId());
                            request.setThird_type("1");
                            request.setAvatar(loginIcon);
                            request.setGender(gender);
                            request.setNickname(nickName);
                            request.setAccesstoken(tencent.getAccessToken());
                            presenter.loginByThird(request);
                            // The loading indicator shown here is closed by onLogin, onRegister or
                            // onResult.
                            showLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(UiError error) {
                        ToastFactory.showShortToast(LoginActivity.this, "登录失败");
                    }

                    @Override
                    public void onCancel() {
                        ToastFactory.showShortToast(LoginActivity.this, "登录取消");
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError(UiError error) {

        }
    }

    /**
     * QQ credentials from the last successful QQ login, filled in by QqLoginListener.
     */
    String openId;
    String qqAccessToken;
    String expiresIn;
    /**
     * Kept as a field so onActivityResult can pass this same listener to
     * Tencent.onActivityResultData.
     */
    QqLoginListener qqListener;
    /**
     * Weibo token from the last authorisation, assigned by WeiboLoginListener on the UI thread.
     */
    Oauth2AccessToken weiboToken;

    @Override
    public void onVerifyCode(BaseResult result) {
        hideLoading();
        if (result.getCode() == ErrorCodes.SUCCESS) {
            ToastFactory.showShortToast(this, "获取验证码成功");
            loginVerify.requestFocus();
        } else {
            ToastFactory.showShortToast(this, result.getMessage());
        }
    }

    /**
     * Shared by onLogin and onRegister, and called only after the session has been saved.
     */
    private void onLoginSuccess() {
        // login source 1 returns to the calling page instead of the home page
        if (loginSource == Constants.LOGIN_SOURCE_READ) {
            ToastFactory.showShortToast(this, "登录成功");
            // Posts true on event ids 1005, 1008 and 1011 to any RxBus subscribers before this
            // screen closes.
            RxBus.getInstance().postEvent(1005, true);
            RxBus.getInstance().postEvent(1008, true);
            RxBus.getInstance().postEvent(1011, true);
            finish();
        } else {
            ToastFactory.showShortToast(this, "登录成功");
            Intent intent = new Intent(this, HomeActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing HomeActivity in the
            // task instead of stacking a second one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onLogin(BaseResult<LoginResult> result) {
        hideLoading();
        if (result.getCode() == ErrorCodes.SUCCESS) {
            UserSession session = new UserSession();
            session.setUserId(result.getData().getUid());
            session.setSession(result.getData().getToken());
            // The session is saved before onLoginSuccess, so it is already stored when this
            // activity finishes.
            SessionStoreProvider.getStore().save(session);
            onLoginSuccess();
        } else {
            onResult(result.getCode(), result.getMessage());
        }
    }

    @Override
    public void onRegister(BaseResult<LoginResult> result) {
        hideLoading();
        if (result.getCode() == ErrorCodes.SUCCESS) {
            UserSession session = new UserSession();
            session.setUserId(result.getData().getUid());
            session.setSession(result.getData().getToken());
            SessionStoreProvider.getStore().save(session);
            onLoginSuccess();
        } else {
            onResult(result.getCode(), result.getMessage());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        loginSource = getIntent().getIntExtra("login_source", -1);
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        loginTitle.setOnBackListener(new CommonTitle.OnBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // Registers the app id with WeChat so that sendReq in loginWechat can reach the WeChat
        // app.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        subscribeThirdLogin();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Trims the phone text and stores it in phone. Only if Utils.checkPhone accepts it does this
     * send the code request and start the countdown.
     */
    private void sendVerifyCode() {
        phone = loginPhone.getText().toString().trim();
        if (Utils.checkPhone(phone)) {
            VerifyRequest request = new VerifyRequest();
            request.setMobile(phone);
            presenter.verify(request);
            showLoading();
            // Counts down on the verify button for 60000 ms in 1000 ms steps, which is 60 ticks.
            // It starts when the request is sent, without waiting for the server's reply.
            new CountDownTimerUtils(verifyButton, 60000, 1000, this).start();
        } else {
            loginPhone.requestFocus();
            ToastFactory.showShortToast(this, "请输入正确手机号码");
        }
    }

    /**
     * Checks phone as stored by sendVerifyCode, so a code must be requested before this login can
     * go through.
     */
    private void submitLogin() {
        if (Utils.checkPhone(phone)) {
            verifyCode = loginVerify.getText().toString().trim();
            if (TextUtils.isEmpty(verifyCode)) {
                ToastFactory.showShortToast(this, "请输入验证码");
                loginVerify.requestFocus();
            } else {
                PhoneLoginRequest request = new PhoneLoginRequest();
                request.setMobile(phone);
                // Reads and trims the field again, which gives the same value as verifyCode above.
                request.setCode(loginVerify.getText().toString().trim());
                showLoading();
                presenter.loginByPhone(request);
            }
        } else {
            loginPhone.requestFocus();
            ToastFactory.showShortToast(this, "请输入正确手机号码");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WeChat login subscription so RxBus events no longer call into this finished
        // activity.
        if (subscriptions != null && subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    protected void initInjector() {
        DaggerAppComponent.builder().build().injectLoginActivity(this);
    }

    @OnClick({R.id.verify_button, R.id.submit_button, R.id.login_wechat, R.id.login_qq, R.id.login_sina})
    public void onViewClicked(View view) {
        // The soft keyboard is hidden before any click is handled.
        Utils.hideSoftInputFromWindow(this);
        switch (view.getId()) {
            case R.id.verify_button:
                sendVerifyCode();
                break;
            case R.id.submit_button:
                StatService.onEvent(this, "login", "login_button");
                submitLogin();
                break;
            case R.id.login_qq:
                StatService.onEvent(this, "login", "qq");
                qqListener = new QqLoginListener();
                // "all" is the permission scope passed to QQ. The result comes back through
                // onActivityResult to qqListener.
                tencent.login(this, "all", qqListener);
                break;
            case R.id.login_wechat:
                StatService.onEvent(this, "login", "wechat");
                // WeChat login needs the WeChat app installed; without it only a toast is shown
                // and no request is sent.
                if (wxApi != null && wxApi.isWXAppInstalled()) {
                    loginWechat();
                } else {
                    ToastFactory.showShortToast(this, "您未安装微信");
                }
                break;
            case R.id.login_sina:
                StatService.onEvent(this, "login", "weibo");
                // A new SsoHandler is created on each tap and stored so onActivityResult can
                // forward the authorisation result to it.
                ssoHandler = new SsoHandler(this);
                ssoHandler.authorize(new WeiboLoginListener());
                break;
        }
    }

    /**
     * Handles Weibo authorisation. With a valid token it saves the token, fetches the user's
     * profile from the Weibo users/show API, and asks the server to log in with third type "3".
     */
    private class WeiboLoginListener implements WbAuthListener {

        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // The handling is posted to the UI thread with runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    weiboToken = token;
                    // If the session is not valid, the login is dropped with no message.
                    if (weiboToken.isSessionValid()) {
                        AccessTokenKeeper.writeAccessToken(LoginActivity.this, weiboToken);
                        OkHttpClient client = new OkHttpClient();
                        // 构造Request对象
                        String urlString = "https://api.weibo.com/2/users/show.json?access_token="
                                + token.getToken() + "&uid=" + token.getUid();
                        Request request = new Request.Builder().url(urlString).build();
                        try {
                            // enqueue runs the request asynchronously, so onResponse is called on
                            // an OkHttp worker thread, not the UI thread.
                            client.newCall(request).enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {

                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    String msg = response.body().string();
                                    JSONObject res = null;
                                    try {
                                        res = new JSONObject(msg);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // A body that is not JSON leaves res null, which ends the
                                    // login without a message.
                                    if (res == null) {
                                        return;
                                    }
                                    String loginId = res.optString("idstr");
                                    String loginName = res.optString("screen_name");
                                    String loginIcon = res.optString("profile_image_url");
                                    String gender = res.optString("gender");
                                    // Only "m" maps to the first label; any other value, including
                                    // the empty string optString returns for a missing key, maps
                                    // to the second.
                                    String sex = gender.equals("m") ? "男" : "女";
                                    ThirdLoginRequest request = new ThirdLoginRequest();
                                    request.setThird_id(loginId);
                                    request.setThird_type("3");
                                    request.setAvatar(loginIcon);
                                    request.setGender(sex);
                                    request.setNickname(loginName);
                                    presenter.loginByThird(request);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        @Override
        public void cancel() {
            ToastFactory.showShortToast(LoginActivity.this, "登录取消");
        }

        @Override
        public void onFailure(WbConnectErrorMessage message) {
            ToastFactory.showShortToast(LoginActivity.this, "登录失败");
        }
    }

    /**
     * Forwards every activity result to both the QQ and the Weibo SDK, which is how their
     * authorisation results reach qqListener and ssoHandler.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (tencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }

        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Asks the WeChat app for authorisation with the snsapi_userinfo scope. Nothing is returned
     * here; the login continues only when a String arrives on the Constants.WECHAT_LOGIN event
     * watched by subscribeThirdLogin.
     */
    private void loginWechat() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        wxApi.sendReq(req);
    }

    /**
     * Each String posted on Constants.WECHAT_LOGIN is sent to the server as the code of a third
     * type "2" login. The subscription lasts until onDestroy.
     */
    private void subscribeThirdLogin() {
        Subscription subscription = RxBus.getInstance().observeEvent(Constants.WECHAT_LOGIN, String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                requestThirdLogin(s);
            }

            public void requestThirdLogin(String result) {
                ThirdLoginRequest request = new ThirdLoginRequest();
                request.setThird_type("2");
                request.setCode(result);
                presenter.loginByThird(request);
                showLoading();
            }
        });
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

}
