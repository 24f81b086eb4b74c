/*
 * Collects feedback text and a contact entry and submits them, with the signed-in user's id and
 * session token, through the presenter. The submit tap checks the input and shows the loading view
 * before sending the request. The presenter's answer arrives in onOperation, which closes the
 * screen on success, or in onResult, which shows the error.
 */
package com.lornero.tanyue.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornero.tanyue.R;
import com.lornero.tanyue.db.UserSession;
import com.lornero.tanyue.bean.request.FeedBackRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.callback.OperationContract;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.presenter.FeedbackPresenter;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.utils.ToastFactory;
import com.lornero.tanyue.utils.Utils;
import com.lornero.tanyue.view.CommonTitle;

public class FeedBackActivity extends LoadingBaseActivity<FeedbackPresenter>
        implements OperationContract.OperationCallback {
    @BindView(R.id.head)
    CommonTitle head;
    @BindView(R.id.feedback_edit)
    EditText feedbackEdit;
    @BindView(R.id.feed_contact)
    EditText feedContact;

    /**
     * Empty, so opening the screen sends no request.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initInjector() {
        DaggerAppComponent.builder().build().injectFeedBackActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opinion_submit;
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
    }

    @Override
    public void onOperation(BaseResult result) {
        hideLoading();
        // On success the activity finishes right after the toast, so the form is not shown again.
        if (ErrorCodes.SUCCESS == result.getCode()) {
            ToastFactory.showShortToast(this, "反馈成功");
            finish();
        } else {
            // Other codes go through onResult to hide the loading view and show the error.
            onResult(result.getCode(), result.getMessage());
        }
    }

    @Override
    public void onResult(int code, String msg) {
        hideLoading();
        showErrorToast(code, msg);
    }

    /**
     * Checks run in order: content, then contact, then login. A signed-out user reaches
     * goToLogin only after filling both fields. Both fields are trimmed, and an empty one gets
     * focus and a toast.
     */
    @OnClick(R.id.submit)
    public void onViewClicked() {
        // Records an analytics event on every tap before any check, so taps that fail validation
        // are counted too.
        com.baidu.mobstat.StatService.onEvent(this, "comment_submit", "submit");
        String content = feedbackEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastFactory.showShortToast(this, "请输入要反馈的内容");
            feedbackEdit.requestFocus();
        } else {
            String phoneNo = feedContact.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNo)) {
                ToastFactory.showShortToast(this, "请输入联系方式");
                feedContact.requestFocus();
            } else {
                UserSession session = Utils.getCurrentUser();
                if (session == null) {
                    goToLogin();
                } else {
                    FeedBackRequest request = new FeedBackRequest();
                    request.setUid(session.getUserId());
                    request.setToken(session.getSession());
                    request.setContent(content);
                    // The trimmed contact text is sent as the mobile value with no format check.
                    request.setMobile(phoneNo);

                    // The loading view stays up until onOperation or onResult hides it.
                    showLoading();

                    presenter.submitFeedback(request);
                }
            }
        }
    }
}
