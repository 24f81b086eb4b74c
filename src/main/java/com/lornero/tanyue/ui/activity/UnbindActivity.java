/*
 * Removes a linked third-party account after the user verifies a phone number by code. initView
 * reads the account info and its type from the intent and shows the account name. The user then
 * requests a code, enters it and submits. The presenter answers through onFirstResult and
 * onSecondResult. On a successful unbind the matching account field in the passed-in object is
 * blanked, and the object goes back to the caller with PERSONAL_MODIFY_SUCCESS before the screen
 * closes.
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
import com.lornero.tanyue.bean.request.UnbindRequest;
import com.lornero.tanyue.bean.request.VerifyRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.HomeMineResult;
import com.lornero.tanyue.callback.PairResultContract;
import com.lornero.tanyue.presenter.AccountPresenter;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.db.UserSession;
import com.lornero.tanyue.utils.Constants;
import com.lornero.tanyue.utils.CountDownTimerUtils;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.utils.ToastFactory;
import com.lornero.tanyue.utils.Utils;
import com.lornero.tanyue.view.CommonTitle;

public class UnbindActivity extends LoadingBaseActivity<AccountPresenter> implements
        PairResultContract.PairResultCallback {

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
    @BindView(R.id.account)
    TextView account;


    String verifyCode;
    /**
     * Captured only when a code is requested. submitUnbind checks this value and not the current
     * text of loginPhone, so edits made after requesting are not rechecked.
     */
    String phone;
    String thirdType; // 第三方类型
    /**
     * Comes from the caller through the intent, is changed in place on success and is sent back as
     * the result.
     */
    HomeMineResult thirdPartyInfo;

    @Override
    public void onResult(int code, String msg) {

    }

    /**
     * Answer to the code request. No loading view was shown for it, so none is hidden here. On
     * success, focus moves to the code field.
     */
    @Override
    public void onFirstResult(BaseResult result) {
        if (result.getCode() == ErrorCodes.SUCCESS) {
            ToastFactory.showShortToast(this, "获取验证码成功");
            loginVerify.requestFocus();
        } else {
            ToastFactory.showShortToast(this, result.getMessage());
            onResult(result.getCode(), "");
        }
    }

    /**
     * Answer to the unbind request. Success blanks the account for thirdType, puts the object in
     * the result intent under "home_mine_result" and finishes. Failure only shows the message and
     * stays on screen.
     */
    @Override
    public void onSecondResult(BaseResult result) {
        hideLoading();
        if (result.getCode() == ErrorCodes.SUCCESS) {
            ToastFactory.showShortToast(this, "解绑成功");
            Intent intent = new Intent();
            // thirdType must be non-null here; it comes from the "third_type" extra read in
            // initView.
            if (thirdType.equals("1")) {
                thirdPartyInfo.setQq("");
            } else if (thirdType.equals("3")) {
                thirdPartyInfo.setWeibo("");
            } else {
                thirdPartyInfo.setWx("");
            }
            intent.putExtra("home_mine_result", thirdPartyInfo);
            setResult(Constants.PERSONAL_MODIFY_SUCCESS, intent);
            finish();
        } else {
            ToastFactory.showShortToast(this, result.getMessage());
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initInjector() {
        DaggerAppComponent.builder().build().injectUnbindActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unbind;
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
        // Both extras must be present, because thirdPartyInfo is dereferenced right away to build
        // the label.
        thirdPartyInfo = getIntent().getParcelableExtra("home_mine_result");
        thirdType = getIntent().getStringExtra("third_type");
        if ("1".equals(thirdType)) {
            account.setText("解绑账号：" + thirdPartyInfo.getQq());
        } else if ("2".equals(thirdType)) {
            account.setText("解绑账号：" + thirdPartyInfo.getWx());
        } else {
            account.setText("解绑账号：" + thirdPartyInfo.getWeibo());
        }
    }

    @OnClick({R.id.verify_button, R.id.submit_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.verify_button:
                requestVerifyCode();
                break;
            case R.id.submit_button:
                submitUnbind();
                break;
        }
    }

    /**
     * Checks the trimmed phone. If it passes, sends the request and starts the countdown on
     * verifyButton at once, without waiting for the answer: 60000 ms total in 1000 ms steps, so 60
     * ticks.
     */
    private void requestVerifyCode() {
        phone = loginPhone.getText().toString().trim();
        if (Utils.checkPhone(phone)) {
            VerifyRequest verifyRequest = new VerifyRequest();
            verifyRequest.setMobile(phone);
            presenter.verify(verifyRequest);
            CountDownTimerUtils timer = new CountDownTimerUtils(verifyButton, 60000L, 1000L, this);
            timer.start();
        } else {
            loginPhone.requestFocus();
            ToastFactory.showShortToast(this, "请输入正确手机号码");
        }
    }

    /**
     * Needs a valid phone captured by an earlier code request and a non-empty code. With no
     * session the tap does nothing. The request carries the code, account type and session, but
     * not the phone.
     */
    private void submitUnbind() {
        if (Utils.checkPhone(phone)) {
            verifyCode = loginVerify.getText().toString().trim();
            if (TextUtils.isEmpty(verifyCode)) {
                ToastFactory.showShortToast(this, "请输入验证码");
                loginVerify.requestFocus();
            } else {
                UserSession userSession = Utils.getCurrentUser();
                if (userSession != null) {
                    UnbindRequest unbindRequest = new UnbindRequest();
                    unbindRequest.setCode(verifyCode);
                    unbindRequest.setThird_type(thirdType);
                    unbindRequest.setToken(userSession.getSession());
                    unbindRequest.setUid(userSession.getUserId());
                    showLoading();
                    presenter.unbind(unbindRequest);
                }
            }
        } else {
            loginPhone.requestFocus();
            ToastFactory.showShortToast(this, "请输入正确手机号码");
        }
    }

}
