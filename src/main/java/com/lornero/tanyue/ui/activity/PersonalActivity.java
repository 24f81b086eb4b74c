/*
 * Personal profile screen that shows the HomeMineResult passed in by the caller and lets the user
 * change nickname, gender, phone and avatar, or bind and unbind QQ, Weibo and WeChat accounts.
 * Edits made in child screens come back through onActivityResult, replace mineResult and are
 * redrawn by refreshView. Binding runs through each SDK's login, collects an id or code plus a
 * nickname, and sends a ThirdBindRequest to the injected presenter, whose answer arrives in
 * onThirdBind. Avatar changes pass through the gallery or camera, a crop step and a multipart
 * upload answered in onAvatarUpload. loginType, set on each bind click, tells onThirdBind which
 * field to update.
 */
package com.lornero.tanyue.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.request.BaseRequest;
import com.lornero.tanyue.bean.request.ThirdBindRequest;
import com.lornero.tanyue.bean.result.AvatarUploadResult;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.HomeMineResult;
import com.lornero.tanyue.bean.result.ThirdBindResult;
import com.lornero.tanyue.bus.RxBus;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.db.UserSession;
import com.lornero.tanyue.callback.ThirdBindContract;
import com.lornero.tanyue.presenter.ThirdBindPresenter;
import com.lornero.tanyue.utils.AES;
import com.lornero.tanyue.utils.CacheUtils;
import com.lornero.tanyue.utils.Constants;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.utils.ToastFactory;
import com.lornero.tanyue.utils.Utils;
import com.lornero.tanyue.view.CommonTitle;
import com.lornero.tanyue.view.PersonalItemView1;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PersonalActivity extends LoadingBaseActivity<ThirdBindPresenter> implements View.OnClickListener, ThirdBindContract.ThirdBindCallback {


    @BindView(R.id.head)
    CommonTitle head;
    @BindView(R.id.weibo)
    PersonalItemView1 weibo;
    @BindView(R.id.qq)
    PersonalItemView1 qq;
    @BindView(R.id.wechat)
    PersonalItemView1 wechat;
    @BindView(R.id.avatar_layout)
    RelativeLayout avatarLayout;
    @BindView(R.id.avator)
    CircleImageView avator;
    @BindView(R.id.avator_arrow)
    ImageView avatorArrow;
    @BindView(R.id.nick)
    PersonalItemView1 nick;
    @BindView(R.id.gender)
    PersonalItemView1 gender;
    @BindView(R.id.user_id)
    PersonalItemView1 userId;
    @BindView(R.id.phone)
    PersonalItemView1 phone;
    /**
     * Holds the RxBus subscription for WeChat authorization codes; it is created lazily in
     * registerRxBus and unsubscribed in onDestroy.
     */
    CompositeSubscription subscription;
    @BindView(R.id.level_img)
    ImageView levelImg;
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.level_arrow)
    ImageView levelArrow;
    @BindView(R.id.level_layout)
    RelativeLayout levelLayout;


    private IWXAPI wxApi;
    /**
     * Local copy of the profile. refreshView reads every displayed value from it, and successful
     * edits, binds and uploads are written into it before redrawing.
     */
    HomeMineResult mineResult;
    /**
     * Non-null only while the avatar picker dialog exists; the dismiss listener resets it so the
     * next tap builds a fresh dialog.
     */
    private Dialog avatarDialog;
    private com.tencent.tauth.Tencent tencent;
    /**
     * QQ login values taken from the SDK's login response; openId is later reused as the third_id
     * of the bind request.
     */
    String openId;
    String accessToken;
    String expiresIn;

    /**
     * Names the provider of the current bind: 1 QQ, 2 Weibo, 3 WeChat. This numbering differs from
     * the third_type strings sent in requests and to UnbindActivity, which are "1" for QQ, "2" for
     * WeChat and "3" for Weibo.
     */
    int loginType;
    String thirdNickname;
    /**
     * Created on each Weibo bind click; onActivityResult forwards results to it once it exists.
     */
    SsoHandler ssoHandler;//微博登录
    Oauth2AccessToken weiboToken;
    /**
     * Listener of the latest QQ login; onActivityResult passes it back to the SDK so the login can
     * report its result.
     */
    private QqAuthListener qqListener;
    CacheUtils cacheUtils;
    /**
     * Session read once in initView; refreshView shows its user id, and the avatar upload takes
     * uid and token from it.
     */
    UserSession currentUser;


    @Override
    protected void loadData() {

    }

    @Override
    protected void initInjector() {
        DaggerAppComponent.builder().build().injectPersonalActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        cacheUtils = new CacheUtils();
        currentUser = Utils.getCurrentUser();

        head.setOnBackListener(new CommonTitle.OnBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });

        // The caller must pass the profile under "home_mine_result", because refreshView reads it
        // on the next line.
        mineResult = getIntent().getParcelableExtra("home_mine_result");
        refreshView();

        gender.setOnClickListener(this);
        nick.setOnClickListener(this);
        phone.setOnClickListener(this);
        wechat.setOnClickListener(this);
        weibo.setOnClickListener(this);
        qq.setOnClickListener(this);
        avatarLayout.setOnClickListener(this);
        levelLayout.setOnClickListener(this);

        // QQ and WeChat SDK handles used by the bind clicks; the WeChat app is registered here
        // before any authorization request is sent.
        tencent = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // Subscribes now, so a WeChat code that arrives after the user returns from WeChat is
        // handled by this screen.
        registerRxBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the RxBus subscription stops WeChat codes from reaching the presenter of a
        // destroyed activity.
        if (subscription != null && subscription.hasSubscriptions()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onResult(int requestCode, String response) {

    }

    @Override
    public void onThirdBind(BaseResult<ThirdBindResult> result) {
        // On success the returned nickname goes into the profile field chosen by loginType. For
        // example, after a Weibo click (loginType 2) it is stored with setWeibo, and the Weibo row
        // then shows it instead of the unbound label. A loginType outside 1 to 3 shows the toast
        // but changes nothing.
        if (ErrorCodes.SUCCESS == result.getCode()) {
            ToastFactory.showShortToast(this, "绑定成功");
            switch (loginType) {
                case 1:
                    thirdNickname = result.getData().getNickname();
                    mineResult.setQq(thirdNickname);
                    refreshView();
                    break;

                case 2:
                    thirdNickname = result.getData().getNickname();
                    mineResult.setWeibo(thirdNickname);
                    refreshView();
                    break;
                case 3:
                    thirdNickname = result.getData().getNickname();
                    mineResult.setWx(thirdNickname);
                    refreshView();
                    break;
            }
        } else {
            ToastFactory.showShortToast(this, result.getMessage());
        }
    }

    @Override
    public void onAvatarUpload(BaseResult<AvatarUploadResult> result) {
        // Loading was shown when the upload started, so it is hidden before either outcome.
        hideLoading();
        if (ErrorCodes.SUCCESS == result.getCode()) {
            ToastFactory.showShortToast(this, "头像修改成功");
            // Only the avatar URL changes; refreshView reloads the image through Glide.
            mineResult.setAvator(result.getData().getAvatar());
            refreshView();
        } else {
            ToastFactory.showShortToast(this, result.getMessage());
        }
    }

    /**
     * Redraws every row from mineResult and currentUser, so it is called after any change to
     * either of them.
     */
    private void refreshView() {
        userId.setRightText(currentUser.getUserId());

        nick.setRightText(mineResult.getNickname());

        gender.setRightText(mineResult.getSex());

        setBindText(mineResult.getMobile(), phone);

        setBindText(mineResult.getWx(), wechat);

        setBindText(mineResult.getQq(), qq);

        setBindText(mineResult.getWeibo(), weibo);

        // The placeholder drawable shows while the avatar image loads.
        Glide.with(this).load(mineResult.getAvator()).placeholder(R.drawable.avatar_unlogin).into(avator);

        String level = mineResult.getLevel();

        // The level string is used as a drawable resource name. getIdentifier returns 0 when no
        // drawable has that name, and passing 0 to setBackgroundResource leaves the level image
        // with no background.
        int img = getResources().getIdentifier(level, "drawable", getPackageName());

        levelImg.setBackgroundResource(img);

    }


    /**
     * An empty or null value shows the unbound label in color_ee8355; otherwise the bound name or
     * number shows in color_999999.
     */
    private void setBindText(String binded, PersonalItemView1 v) {
        if (TextUtils.isEmpty(binded)) {
            v.setRightText("未绑定");
            v.setRightColor(getResources().getColor(R.color.color_ee8355));
        } else {
            v.setRightText(binded);
            v.setRightColor(getResources().getColor(R.color.color_999999));
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch compares the clicked view by identity with a bound field. Nickname, gender
        // and phone open child screens with request codes 2, 1 and 3 and pass the current profile;
        // their changes return through onActivityResult.
        if (v == nick) {
            com.baidu.mobstat.StatService.onEvent(this, "personal_page", "avator");
            Intent intent = new Intent(this, NickModifyActivity.class);
            intent.putExtra("home_mine_result", mineResult);
            startActivityForResult(intent, 2);
        } else if (v == gender) {
            com.baidu.mobstat.StatService.onEvent(this, "personal_page", "sex");
            Intent intent = new Intent(this, GenderSelectActivity.class);
            intent.putExtra("home_mine_result", mineResult);
            startActivityForResult(intent, 1);
        } else if (v == phone) {
            com.baidu.mobstat.StatService.onEvent(this, "personal_page", "bind");
            // The phone row opens the binding screen only when no mobile is set; a bound number
            // cannot be changed from here.
            if (TextUtils.isEmpty(mineResult.getMobile())) {
                Intent intent = new Intent(this, BindPhoneActivity.class);
                intent.putExtra("home_mine_result", mineResult);
                startActivityForResult(intent, 3);
            }
        } else if (v == weibo) {//微博
            // loginType is set before any SDK call, so onThirdBind knows which field to fill when
            // the bind answer arrives.
            loginType = 2;
            com.baidu.mobstat.StatService.onEvent(this, "personal_page", "bind");

            // An empty Weibo field starts the SDK's authorization. An account that is already
            // bound can only be unbound, and only when a phone is also bound.
            if (TextUtils.isEmpty(mineResult.getWeibo())) {
                ssoHandler = new SsoHandler(PersonalActivity.this);
                ssoHandler.authorize(new WeiboAuthListener());
            } else {
                if (TextUtils.isEmpty(mineResult.getMobile())) {
                    ToastFactory.showShortToast(this, "未绑定手机，无法解绑");
                } else {
                    Intent intent = new Intent(this, UnbindActivity.class);
                    intent.putExtra("home_mine_result", mineResult);
                    intent.putExtra("third_type", "3");
                    // Request code 4 has no case in onActivityResult; a profile change from the
                    // unbind screen is applied only if that screen returns
                    // PERSONAL_MODIFY_SUCCESS.
                    startActivityForResult(intent, 4);
                }

            }
        } else if (v == qq) {//qq
            loginType = 1;
            com.baidu.mobstat.StatService.onEvent(this, "personal_page", "bind");

            if (TextUtils.isEmpty(mineResult.getQq())) {
                qqListener = new QqAuthListener();
                // The listener is kept in qqListener because onActivityResult must hand it back to
                // the SDK.
                tencent.login(this, "all", qqListener);
            } else {
                if (TextUtils.isEmpty(mineResult.getMobile())) {
                    ToastFactory.showShortToast(this, "未绑定手机，无法解绑");
                } else {
                    Intent intent = new Intent(this, UnbindActivity.class);
                    intent.putExtra("home_mine_result", mineResult);
                    intent.putExtra("third_type", "1");
                    startActivityForResult(intent, 4);
                }
            }
        } else if (v == wechat) {//微信
            loginType = 3;
            com.baidu.mobstat.StatService.onEvent(this, "personal_page", "bind");

            if (TextUtils.isEmpty(mineResult.getWx())) {
                // WeChat answers through RxBus rather than onActivityResult; see registerRxBus.
                sendWechatAuth();
            } else {
                if (TextUtils.isEmpty(mineResult.getMobile())) {
                    ToastFactory.showShortToast(this, "未绑定手机，无法解绑");
                } else {
                    Intent intent = new Intent(this, UnbindActivity.class);
                    intent.putExtra("home_mine_result", mineResult);
                    intent.putExtra("third_type", "2");
                    startActivityForResult(intent, 4);
                }
            }
        } else if (v == avatarLayout) {
            showAvatarDialog(this);
        } else if (v == levelLayout) {
            Intent intent = new Intent(this, LevelActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Child screens report edits with PERSONAL_MODIFY_SUCCESS and the whole updated profile,
        // which replaces mineResult. This check ignores requestCode.
        if (resultCode == Constants.PERSONAL_MODIFY_SUCCESS) {
            mineResult = data.getParcelableExtra("home_mine_result");
            refreshView();
        }

        // Avatar flow: a gallery result (1) or camera result (3) goes to the crop screen under
        // code 2, and a cropped result under code 2 is uploaded. Codes 1, 2 and 3 also label the
        // gender, nickname and phone screens, so only resultCode RESULT_OK selects these branches.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://gallery
                    // The data URI of the gallery result is the picked image to crop.
                    startActivityForResult(cacheUtils.startPhotoZoom(data.getData()), 2);
                    break;
                case 2://裁剪
                    showLoading();
                    // The crop step writes its output to cacheUtils.avatar_path, which is read
                    // back here as the upload file.
                    File file = new File(cacheUtils.avatar_path);

                    // uid and token are not sent as plain fields; they are serialized to JSON,
                    // AES-encrypted and sent as the "data" form part next to the "avatar" image
                    // part.
                    BaseRequest request = new BaseRequest();
                    request.setUid(currentUser.getUserId());
                    request.setToken(currentUser.getSession());

                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("avatar", file.getName(), requestBody);
                    RequestBody name = RequestBody.create(MediaType.parse("multipart/form-data"), "This is a avatar");
                    String requestJson = new com.google.gson.Gson().toJson(request);

                    String encrypt = new AES().aesEncrypt(requestJson);
                    MultipartBody.Part dataPart = MultipartBody.Part.createFormData("data", encrypt);
                    presenter.uploadAvatar(name, part, dataPart);
                    break;
                case 3://相机
                    // The camera wrote to cacheUtils.mFile, so the crop input is built the same
                    // way takePhoto built the output: a FileProvider URI above API 24, otherwise a
                    // URI supplied by CacheUtils.
                    int systemVersion = Build.VERSION.SDK_INT;
                    if (systemVersion > 24) {
                        //支持fileProvider时调用
                        Uri fileUri = FileProvider.getUriForFile(PersonalActivity.this, "com.lornero.tanyue.fileprovider", cacheUtils.mFile);
                        startActivityForResult(cacheUtils.startPhotoZoom(fileUri), 2);
                    } else {
                        //不支持fileProvider时调用
                        startActivityForResult(cacheUtils.startPhotoZoom(PersonalActivity.this), 2);
                    }
                    break;
            }
        }

        // Results are passed to the QQ and Weibo SDKs for every request code so their pending
        // logins can finish; ssoHandler exists only after a Weibo bind click.
        if (tencent != null) {
            com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }

        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }


    /**
     * Receives the WeChat authorization code as a String event under Constants.WECHAT_LOGIN and
     * turns it into a bind request with third_type "2". Nothing is sent when no user session is
     * stored.
     */
    private void registerRxBus() {
        Subscription wechatCodeSubscription = RxBus.getInstance()
                .observeEvent(Constants.WECHAT_LOGIN, String.class)
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        onWechatCode((String) o);
                    }

                    private void onWechatCode(String s) {//微信授权回调
                        ThirdBindRequest request = new ThirdBindRequest();
                        UserSession currentUser = Utils.getCurrentUser();
                        if (currentUser != null) {
                            request.setThird_type("2");
                            request.setCode(s);
                            request.setUid(currentUser.getUserId());
                            request.setToken(currentUser.getSession());

                            presenter.bindThird(request);
                        }
                    }
                });

        // Created lazily, so the same composite holds this subscription for onDestroy to release.
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
        subscription.add(wechatCodeSubscription);

    }


    /**
     * Asks the WeChat app for an authorization with the snsapi_userinfo scope; the resulting code
     * comes back through RxBus.
     */
    private void sendWechatAuth() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        wxApi.sendReq(req);
    }

    public void showAvatarDialog(Context context) {
        // Prevents building a second dialog while one already exists.
        if (avatarDialog == null) {
            avatarDialog = new Dialog(context, R.style.CommonDialogTheme);
            //自定义Dialog的内布局
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_modify_avatar, null);
            TextView from_photo = dialogView.findViewById(R.id.from_photo);
            TextView from_carema = dialogView.findViewById(R.id.from_carema);

            from_photo.setOnClickListener((View view) -> {
                dismissAvatarDialog();
                pickPhoto();
            });

            from_carema.setOnClickListener((View v) -> {
                dismissAvatarDialog();
                takePhoto();
            });

            avatarDialog.setContentView(dialogView);

            ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
            // Stretches the bottom sheet to the full screen width.
            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
            dialogView.setLayoutParams(layoutParams);
            //指定位置
            avatarDialog.getWindow().setGravity(Gravity.BOTTOM);
            //设置动画
            avatarDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            //touch outside cancel
            avatarDialog.setCanceledOnTouchOutside(true);
            avatarDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clearing the field on every dismiss, including a touch outside the dialog,
                    // lets showAvatarDialog build it again next time.
                    avatarDialog = null;
                }
            });
            // 显示dialog
            avatarDialog.show();
        }
    }

    public void dismissAvatarDialog() {
        if (avatarDialog != null) {
            avatarDialog.dismiss();
        }
    }

    private void pickPhoto() {
        // 呼起图库的intent
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 1 makes onActivityResult send the picked image to the crop step.
        startActivityForResult(intent, 1);
    }

    private void takePhoto() {
        // 呼起相机的intent
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        int systemVersion = Build.VERSION.SDK_INT;
        // The camera saves straight to cacheUtils.mFile. Above API 24 it receives a FileProvider
        // URI for that file; otherwise it gets the imageUri from CacheUtils.
        if (systemVersion > 24) {
            //支持fileProvider时调用
            Uri fileUri = FileProvider.getUriForFile(PersonalActivity.this, "com.lornero.tanyue.fileprovider", cacheUtils.mFile);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        } else {
            //不支持fileProvider时调用
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cacheUtils.imageUri);
        }


        // Request code 3 makes onActivityResult crop the captured file.
        startActivityForResult(intent, 3);
    }

    /**
     * Weibo authorization callback. A valid token is saved, the user's id and screen name are
     * fetched from the Weibo users/show API, and they become a bind request with third_type "3".
     */
    private class WeiboAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(final Oauth2AccessToken oauth2AccessToken) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    weiboToken = oauth2AccessToken;

                    // An invalid session ends here with no message.
                    if (weiboToken.isSessionValid()) {
                        AccessTokenKeeper.writeAccessToken(PersonalActivity.this, weiboToken);
                        OkHttpClient client = new OkHttpClient();
                        Request request = new Request.Builder()
                                .url("https://api.weibo.com/2/users/show.json?access_token=" + oauth2AccessToken.getToken() + "&uid=" + oauth2AccessToken.getUid())
                                .build();
                        try {
                            // enqueue runs the call off the main thread, and its callbacks also
                            // run off it, which is why the failure toast is posted back with
                            // runOnUiThread.
                            client.newCall(request).enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastFactory.showShortToast(PersonalActivity.this, "绑定失败");
                                        }
                                    });
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    String result = response.body().string();
                                    JSONObject jsonObject = null;
                                    try {
                                        jsonObject = new JSONObject(result);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // the response was not valid JSON, or an error object without
                                    // the user's id
                                    if (jsonObject == null || !jsonObject.has("idstr")) {
                                        return;
                                    }

                                    // idstr becomes third_id and screen_name becomes the nickname;
                                    // optString gives an empty string when screen_name is missing.
                                    String id = jsonObject.optString("idstr");
                                    String nickname = jsonObject.optString("screen_name");

                                    UserSession currentUser = Utils.getCurrentUser();
                                    if (currentUser != null) {
                                        ThirdBindRequest request = new ThirdBindRequest();

                                        request.setNickname(nickname);
                                        request.setThird_type("3");
                                        request.setThird_id(id);
                                        request.setUid(currentUser.getUserId());
                                        request.setToken(currentUser.getSession());

                                        presenter.bindThird(request);
                                    }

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
            ToastFactory.showShortToast(PersonalActivity.this, "登录取消");
        }

        @Override
        public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {
            ToastFactory.showShortToast(PersonalActivity.this, "登录失败");
        }
    }

    /**
     * QQ login callback. It reads openid, access_token and expires_in from the login JSON and
     * gives them to the Tencent instance. It then fetches the user's nickname and sends a bind
     * request with third_type "1" that includes the access token.
     */
    private class QqAuthListener implements com.tencent.tauth.IUiListener {
        @Override
        public void onComplete(Object o) {
            try {
                openId = ((JSONObject) o).getString("openid");
                accessToken = ((JSONObject) o).getString("access_token");
                expiresIn = ((JSONObject) o).getString("expires_in");

                // The token must be set on the Tencent instance before UserInfo is built, because
                // UserInfo is created from tencent.getQQToken().
                tencent.setOpenId(openId);
                tencent.setAccessToken(accessToken, expiresIn);

                com.tencent.connect.UserInfo userInfo =
                        new com.tencent.connect.UserInfo(PersonalActivity.this, tencent.getQQToken());
                userInfo.getUserInfo(new com.tencent.tauth.IUiListener() {

                    @Override
                    public void onComplete(Object o) {
                        try {
                            // Stored in the shared field as well as the request; onThirdBind later
                            // overwrites it with the nickname returned by the server.
                            thirdNickname = ((JSONObject) o).getString("nickname");

                            UserSession currentUser = Utils.getCurrentUser();
                            if (currentUser != null) {
                                ThirdBindRequest request = new ThirdBindRequest();

                                request.setNickname(thirdNickname);
                                request.setThird_type("1");
                                request.setThird_id(openId);
                                request.setUid(currentUser.getUserId());
                                request.setToken(currentUser.getSession());
                                request.setAccesstoken(tencent.getAccessToken());

                                presenter.bindThird(request);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastFactory.showShortToast(PersonalActivity.this, "绑定失败");
                        }
                    }

                    @Override
                    public void onError(com.tencent.tauth.UiError uiError) {
                        //失败
                        ToastFactory.showShortToast(PersonalActivity.this, "绑定失败");
                    }

                    @Override
                    public void onCancel() {
                        //取消
                        ToastFactory.showShortToast(PersonalActivity.this, "取消绑定");
                    }
                });


            } catch (JSONException e) {
                // A login response missing any of the three keys ends here with a failure toast.
                e.printStackTrace();
                ToastFactory.showShortToast(PersonalActivity.this, "绑定失败");
            }
        }

        /**
         * 登陆异常
         */
        @Override
        public void onError(com.tencent.tauth.UiError uiError) {
            //失败
            ToastFactory.showShortToast(PersonalActivity.this, "绑定失败");
        }

        /**
         * 登陆取消
         */
        @Override
        public void onCancel() {
            //取消
            ToastFactory.showShortToast(PersonalActivity.this, "取消绑定");
        }
    }
}
