/*
 * Shows the books of one rank page, with pull-to-refresh and load-more paging. initView reads the
 * page id and title from the intent, attaches an adapter over books, and wires the refresh,
 * load-more and click listeners. loadData requests the current page, and onRankChild merges the
 * answer into books. page and isRefreshing are shared by these paths: a refresh resets page to 1
 * and flags that books must be cleared, while load-more just asks for the next page.
 */
package com.lornero.tanyue.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornero.tanyue.R;
import com.lornero.tanyue.adapter.StoreItemAdapter1;
import com.lornero.tanyue.bean.StoreBookInfo;
import com.lornero.tanyue.bean.request.RankChildRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.RankChildResult;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.callback.RankChildContract;
import com.lornero.tanyue.presenter.RankChildPresenter;
import com.lornero.tanyue.utils.ContentClick;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.view.CommonTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RankChildActivity extends LoadingBaseActivity<RankChildPresenter> implements RankChildContract.RankChildCallback{

    @BindView(R.id.head)
    CommonTitle head;
    @BindView(R.id.rank_list)
    RecyclerView rankList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    StoreItemAdapter1 adapter;
    String pageId;
    String rankName;
    /**
     * The next page to request. It starts at 1 and rises by one after each successful answer.
     */
    int page = 1;
    /**
     * Set by pull-to-refresh, so that the next successful answer clears books before adding to it
     * and turns load-more back on.
     */
    boolean isRefreshing;
    /**
     * Passed to the adapter in initView, then changed in place, with each change followed by
     * notifyDataSetChanged.
     */
    List<StoreBookInfo> books = new ArrayList<>();

    @Override
    public void onResult(int code, String msg) {
        hideLoading();
        showErrorToast(code, msg);
    }

    @Override
    protected void loadData() {
        RankChildRequest rankChildRequest = new RankChildRequest();
        rankChildRequest.setPage(page);
        rankChildRequest.setPage_id(pageId);
        // Only the first page shows the loading state; later pages rely on the refresh layout's
        // own indicator.
        if (page == 1) {
            showLoading();
        }
        presenter.loadRankChild(rankChildRequest);
    }

    @Override
    protected void initInjector() {
        DaggerAppComponent.builder().build().injectRankChildActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rankchild;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Both extras are set by RankActivity's item click.
        pageId = intent.getStringExtra("page_id");
        rankName = intent.getStringExtra("rank_name");
        head.setTitle(rankName);
        adapter = new StoreItemAdapter1(books);
        rankList.setHasFixedSize(true);
        rankList.setLayoutManager(new LinearLayoutManager(this));
        rankList.setAdapter(adapter);
        head.setOnBackListener(new CommonTitle.OnBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
        head.setOnRightListener(new CommonTitle.OnRightListener() {
            @Override
            public void onRightClick() {
                HomeActivity.start(RankChildActivity.this);
                finish();
            }
        });
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                isRefreshing = true;
                // page is reset before loadData so that the refresh asks for page 1 again.
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {
            @Override
            public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                com.baidu.mobstat.StatService.onEvent(RankChildActivity.this, "subrank", "click");
                // Opening the detail screen uses getBook_id, while the click report uses getId;
                // these are separate fields of the same item.
                BookDetailActivity.start(RankChildActivity.this, books.get(position).getBook_id());
                // 上传点击数
                ContentClick.getInstance().sendReport(books.get(position).getId());
            }
        });
    }

    @Override
    public void onRankChild(BaseResult<RankChildResult> result) {
        hideLoading();
        // A running pull-to-refresh indicator is stopped on every answer, whether it succeeded or
        // not.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (ErrorCodes.SUCCESS == result.getCode()) {
            if (isRefreshing) {
                books.clear();
            }
            books.addAll(result.getData().getDetails());
            adapter.notifyDataSetChanged();
            if (isRefreshing) {
                isRefreshing = false;
                refreshLayout.setEnableLoadmore(true);
            } else {
                refreshLayout.finishLoadmore();
            }
            // This check runs after the branch above, so an empty answer turns load-more off even
            // right after a refresh. Trace: the first load asks for page 1 with isRefreshing
            // false, its items go into the empty list, and page becomes 2; the next load-more then
            // asks for page 2.
            if (result.getData().getDetails().size() == 0) {
                refreshLayout.setEnableLoadmore(false);
            } else {
                refreshLayout.setEnableLoadmore(true);
            }
            page++;
        } else {
            // On failure page is not raised, so the next load asks for the same page. isRefreshing
            // also stays set, so the next successful answer still clears books first.
            onResult(result.getCode(), result.getMessage());
        }
    }
}
