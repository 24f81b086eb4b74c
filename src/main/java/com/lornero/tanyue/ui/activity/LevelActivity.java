/*
 * Shows the user's level list from the server in a vertical RecyclerView. The base class calls
 * loadData right after injecting the presenter, which shows the loading indicator and asks the
 * presenter for levels with a bare BaseRequest. The presenter replies through onLevels or
 * onResult, and both hide the indicator, so it never stays visible after a reply.
 */
package com.lornero.tanyue.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lornero.tanyue.R;
import com.lornero.tanyue.adapter.LevelAdapter;
import com.lornero.tanyue.bean.request.BaseRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.LevelInfo;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.callback.LevelContract;
import com.lornero.tanyue.presenter.LevelPresenter;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.view.CommonTitle;

import java.util.List;

/**
 * Describe: 等级页面
 */
public class LevelActivity extends LoadingBaseActivity<LevelPresenter>
        implements LevelContract.LevelCallback {
    @BindView(R.id.head)
    CommonTitle head;
    @BindView(R.id.level_list)
    RecyclerView levelList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_level;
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
        // Fixed size lets RecyclerView skip re-measuring itself when its items change.
        levelList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        levelList.setLayoutManager(layoutManager);
    }

    @Override
    public void onResult(int code, String msg) {
        hideLoading();
    }

    @Override
    protected void loadData() {
        showLoading();
        BaseRequest request = new BaseRequest();
        presenter.loadLevels(request);
    }

    @Override
    protected void initInjector() {
        DaggerAppComponent.builder().build().injectLevelActivity(this);
    }

    @Override
    public void onLevels(BaseResult<List<LevelInfo>> levels) {
        hideLoading();
        // On any other code the list keeps no adapter and so shows nothing.
        if (levels.getCode() == ErrorCodes.SUCCESS) {
            //显示等级列表
            LevelAdapter adapter = new LevelAdapter(levels.getData());
            levelList.setAdapter(adapter);
        }
    }
}
