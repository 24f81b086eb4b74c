/*
 * Screen for editing the user's nickname. initView reads the HomeMineResult passed under
 * "home_mine_result" and fills the edit box with it. The button click checks the trimmed text and
 * hands a NickModifyRequest to the injected presenter. The presenter answers through
 * onGenericResult, which on success writes the new nickname into that same HomeMineResult and
 * returns it to the caller with result code PERSONAL_MODIFY_SUCCESS.
 */
package com.lornero.tanyue.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.request.NickModifyRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.HomeMineResult;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.db.UserSession;
import com.lornero.tanyue.callback.GenericResultContract;
import com.lornero.tanyue.presenter.NickModifyPresenter;
import com.lornero.tanyue.utils.Constants;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.utils.ToastFactory;
import com.lornero.tanyue.utils.Utils;
import com.lornero.tanyue.view.CommonTitle;

public class NickModifyActivity extends LoadingBaseActivity<NickModifyPresenter> implements GenericResultContract.GenericResultCallback {

    @BindView(R.id.head)
    CommonTitle head;
    @BindView(R.id.nick_edit)
    EditText nickEdit;
    @BindView(R.id.nick_button)
    Button nickButton;

    /**
     * Holds the trimmed text captured at click time; onGenericResult copies it into result, so it
     * must be set before the request is sent.
     */
    String nickname;
    HomeMineResult result;

    @Override
    protected void loadData() {

    }

    @Override
    protected void initInjector() {
        DaggerAppComponent.builder().build().injectNickModifyActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_nickname;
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

        // Precondition: the starting intent carries this parcelable, since the next line reads the
        // nickname from it straight away.
        result = getIntent().getParcelableExtra("home_mine_result");
        nickEdit.setText(result.getNickname());
    }

    @Override
    public void onResult(int requestCode, String response) {

    }

    @Override
    public void onGenericResult(BaseResult result) {
        // Only a success code closes the screen; any other code leaves it open with no message, so
        // the user can edit and try again.
        if(result.getCode() == ErrorCodes.SUCCESS){
            ToastFactory.showShortToast(this, "昵称修改成功");
            this.result.setNickname(nickname);
            Intent intent = new Intent();
            intent.putExtra("home_mine_result", this.result);
            setResult(Constants.PERSONAL_MODIFY_SUCCESS, intent);
            finish();
        }
    }


    @OnClick(R.id.nick_button)
    public void onViewClicked() {
        Utils.hideSoftInputFromWindow(this);
        nickname = nickEdit.getText().toString().trim();

        // Input made only of whitespace trims to empty and is rejected here.
        if(TextUtils.isEmpty(nickname)){
            nickEdit.requestFocus();
            ToastFactory.showShortToast(this, "请输入昵称");
        }else {
            UserSession currentUser = Utils.getCurrentUser();
            // With no stored session the click does nothing; uid and token for the request come
            // from that session.
            if(currentUser != null){

                NickModifyRequest request = new NickModifyRequest();
                request.setNickname(nickname);
                request.setUid(currentUser.getUserId());
                request.setToken(currentUser.getSession());

                presenter.modifyNick(request);
            }
        }
    }
}
