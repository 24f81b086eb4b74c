/*
 * Lists the current user's own evaluations and opens one when it is tapped. initView sets up the
 * RecyclerView with an adapter over the evaluates list. loadData sends the saved uid and token to
 * the presenter, whose reply arrives in onMyEvaluates and is appended to that same list.
 */
package com.lornero.tanyue.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornero.tanyue.R;
import com.lornero.tanyue.db.UserSession;
import com.lornero.tanyue.adapter.MyEvaluteAdapter;
import com.lornero.tanyue.bean.request.BaseRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.MyEvaluateResult;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.callback.MyEvaluateContract;
import com.lornero.tanyue.presenter.MyEvaluatePresenter;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.utils.Utils;
import com.lornero.tanyue.view.CommonTitle;

import java.util.ArrayList;

public class MyEvaluteActivity extends LoadingBaseActivity<MyEvaluatePresenter> implements MyEvaluateContract.MyEvaluateCallback {

    @BindView(R.id.head)
    CommonTitle head;
    /**
     * Shared with adapter, so items added here appear once notifyDataSetChanged runs. Created in
     * initView.
     */
    ArrayList<MyEvaluateResult> evaluates;
    MyEvaluteAdapter adapter;
    @BindView(R.id.comment_list)
    RecyclerView commentList;

    @Override
    public void onResult(int code, String msg) {
        hideLoading();
    }

    @Override
    public void onMyEvaluates(BaseResult<ArrayList<MyEvaluateResult>> result) {
        hideLoading();
        if (result.getCode() == ErrorCodes.SUCCESS) {
            // Results are appended, so each successful load adds to any items already present.
            evaluates.addAll(result.getData());
            // The empty view is installed only after a successful reply. It shows when the server
            // returns no items, but not while loading or after an error.
            View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_page, null);
            adapter.setEmptyView(emptyView);
            adapter.notifyDataSetChanged();
        } else {
            onResult(result.getCode(), result.getMessage());
        }
    }

    @Override
    protected void loadData() {
        UserSession userSession = Utils.getCurrentUser();
        // Without a saved session no request is made, and the list stays empty with no empty view.
        if (userSession != null) {
            BaseRequest request = new BaseRequest();
            request.setUid(userSession.getUserId());
            request.setToken(userSession.getSession());
            showLoading();
            presenter.loadEvaluates(request);
        }
    }

    @Override
    protected void initInjector() {
        DaggerAppComponent.builder().build().injectMyEvaluteActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myevalute;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        commentList.setLayoutManager(linearLayoutManager);
        evaluates = new ArrayList<>();
        adapter = new MyEvaluteAdapter(evaluates);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                StatService.onEvent(MyEvaluteActivity.this,"mycomments_page","jump");
                Intent intent = new Intent(MyEvaluteActivity.this,CommentSubActivity.class);
                // Position i indexes evaluates directly. The comment info and book id go to
                // CommentSubActivity as extras.
                intent.putExtra("comment_info",evaluates.get(i).transCommentInfo());
                intent.putExtra("book_id",evaluates.get(i).getBook_id());
                startActivity(intent);
            }
        });
        commentList.setAdapter(adapter);
        head.setOnBackListener(new CommonTitle.OnBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
    }
}
