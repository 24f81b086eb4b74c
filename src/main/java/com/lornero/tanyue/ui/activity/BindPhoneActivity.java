/*
 * Lets a logged-in user bind a phone number in two steps. The verify button checks the number,
 * asks the presenter for a code and starts a 60-second countdown on the button; the submit button
 * sends the number, the code and the session. Replies come back through onFirst, whose success
 * path focuses the code field, and onSecond, whose success path sets the number on the
 * HomeMineResult that came in as home_mine_result and returns it with PERSONAL_MODIFY_SUCCESS.
 * Failures are shown through onResult.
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

import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.request.MobileBindRequest;
import com.lornero.tanyue.bean.request.VerifyRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.HomeMineResult;
import com.lornero.tanyue.db.UserSession;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.callback.DualResultContract;
import com.lornero.tanyue.presenter.MobileBindPresenter;
import com.lornero.tanyue.utils.Constants;
import com.lornero.tanyue.utils.CountDownTimerUtils;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.utils.ToastFactory;
import com.lornero.tanyue.utils.Utils;
import com.lornero.tanyue.view.CommonTitle;

public class BindPhoneActivity extends LoadingBaseActivity<MobileBindPresenter>
        implements DualResultContract.DualResultCallback {


    @BindView(R.id.head)
    CommonTitle head;
    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_verify)
    EditText loginVerify;
    @BindView(R.id.verify_button)
    TextView verifyButton;
    @BindView(R.id.submit_button)
    Button submitButton;

    /**
     * Captured only when a code is requested; submitBind reuses it rather than re-reading the
     * phone field.
     */
    String phone;
    String verifyCode;

    /**
     * Read from the intent in initView; onSecond sets its mobile and sends it back, so the caller
     * must supply it.
     */
    HomeMineResult mineResult;

    /**
     * Nothing is loaded up front; requests start only from the two buttons.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initInjector() {
        DaggerAppComponent.builder().build().injectBindPhoneActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindphone;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        mineResult = getIntent().getParcelableExtra("home_mine_result");

        head.setOnBackListener(new CommonTitle.OnBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
    }

    @Override
    public void onResult(int code, String message) {
        dismissLoading();
        showErrorToast(code, message);
    }

    @Override
    public void onFirst(BaseResult result) {
        if (result.getCode() == ErrorCodes.SUCCESS) {
            ToastFactory.showShortToast(this, "获取验证码成功");
            loginVerify.requestFocus();
        } else {
            // The server message is not passed on; onResult gets empty text.
            onResult(result.getCode(), "");
        }
    }

    @Override
    public void onSecond(BaseResult result) {
        dismissLoading();
        if (result.getCode() == ErrorCodes.SUCCESS) {
            ToastFactory.showShortToast(this, "绑定成功");
            Intent intent = new Intent();
            // The caller gets the same object back, with mobile set to the number that was used
            // for the code request.
            mineResult.setMobile(phone);
            intent.putExtra("home_mine_result", mineResult);
            setResult(Constants.PERSONAL_MODIFY_SUCCESS, intent);
            finish();
        } else {
            ToastFactory.showShortToast(this, result.getMessage());
        }
    }

    @OnClick({R.id.verify_button, R.id.submit_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.verify_button:
                requestVerifyCode();
                break;
            case R.id.submit_button:
                submitBind();
                break;
            default:
                break;
        }
    }

    private void requestVerifyCode() {
        // Trimming removes surrounding spaces before checkPhone validates the number.
        phone = loginPhone.getText().toString().trim();
        if (Utils.checkPhone(phone)) {
            VerifyRequest request = new VerifyRequest();
            request.setMobile(phone);
            presenter.verify(request);
            // The countdown starts as soon as the request is sent, before any reply: 60000 ms in
            // 1000 ms steps, 60 ticks.
            new CountDownTimerUtils(verifyButton, 60000L, 1000L, this).start();
        } else {
            loginPhone.requestFocus();
            ToastFactory.showShortToast(this, "请输入正确手机号码");
        }
    }

    private void submitBind() {
        // Validates the number stored by requestVerifyCode, so a code must be requested before a
        // bind can be sent.
        if (Utils.checkPhone(phone)) {
            verifyCode = loginVerify.getText().toString().trim();
            if (TextUtils.isEmpty(verifyCode)) {
                ToastFactory.showShortToast(this, "请输入验证码");
                loginVerify.requestFocus();
            } else {
                MobileBindRequest request = new MobileBindRequest();
                request.setMobile(phone);
                request.setCode(loginVerify.getText().toString().trim());
                UserSession userSession = Utils.getCurrentUser();
                // Without a session the request is still sent, but with no uid or token.
                if (userSession != null) {
                    request.setUid(userSession.getUserId());
                    request.setToken(userSession.getSession());
                }
                presenter.bindMobile(request);
            }
        } else {
            loginPhone.requestFocus();
            ToastFactory.showShortToast(this, "请输入正确手机号码");
        }
    }
}
