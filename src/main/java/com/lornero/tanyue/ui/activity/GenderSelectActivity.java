/*
 * Shows a list of sex choices, preselected from the profile object passed in by the launching
 * screen under "home_mine_result", and saves a new choice as soon as a row is tapped. A tap
 * updates the adapter's highlight, builds a modify request with the current user's session token
 * and id, and hands it to the injected presenter. A success reply writes the chosen value back
 * into the same profile object, returns it to the caller with the PERSONAL_MODIFY_SUCCESS result
 * code and closes the page.
 */
package com.lornero.tanyue.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lornero.tanyue.R;
import com.lornero.tanyue.db.UserSession;
import com.lornero.tanyue.adapter.SexAdapter;
import com.lornero.tanyue.bean.request.SexModifyRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.HomeMineResult;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.callback.ResultOnlyContract;
import com.lornero.tanyue.presenter.SexModifyPresenter;
import com.lornero.tanyue.utils.Constants;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.utils.ToastFactory;
import com.lornero.tanyue.utils.Utils;
import com.lornero.tanyue.view.CommonTitle;

/**
 * Describe: 性别选择页面
 */
public class GenderSelectActivity extends LoadingBaseActivity<SexModifyPresenter>
        implements ResultOnlyContract.ResultOnlyCallback {
    @BindView(R.id.head)
    CommonTitle head;
    @BindView(R.id.sex_list)
    ListView sexList;

    /**
     * Holds the most recently tapped value; onResult copies it into the profile, so it must be set
     * before the request is sent.
     */
    String selectedSex;
    HomeMineResult homeMineResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gender;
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

        // The launching screen must supply this extra, because getSex is called on it right away.
        homeMineResult = getIntent().getParcelableExtra("home_mine_result");
        final SexAdapter adapter = new SexAdapter(this);
        adapter.setSelectedSex(homeMineResult.getSex());
        sexList.setAdapter(adapter);
        sexList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedSex = (String) adapter.getItem(position);
                adapter.setSelectedSex(selectedSex);
                adapter.notifyDataSetChanged();

                SexModifyRequest request = new SexModifyRequest();
                request.setSex(selectedSex);
                UserSession currentUser = Utils.getCurrentUser();
                // With no signed-in user nothing is sent, although the tapped row still shows as
                // selected.
                if (currentUser != null) {
                    request.setToken(currentUser.getSession());
                    request.setUid(currentUser.getUserId());
                    presenter.modifySex(request);
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initInjector() {
        DaggerAppComponent.builder().build().injectGenderSelectActivity(this);
    }

    /**
     * Left empty: only the BaseResult overload reacts to a reply.
     */
    @Override
    public void onResult(int code, String msg) {
    }

    @Override
    public void onResult(BaseResult result) {
        // Any other code is ignored here; the page stays open with the new row highlighted.
        if (result.getCode() == ErrorCodes.SUCCESS) {
            ToastFactory.showShortToast(this, "修改成功");
            Intent data = new Intent();
            // The profile instance received at startup is updated and sent back whole, so the
            // caller gets every other field unchanged.
            homeMineResult.setSex(selectedSex);
            data.putExtra("home_mine_result", homeMineResult);
            setResult(Constants.PERSONAL_MODIFY_SUCCESS, data);
            finish();
        }
    }
}
