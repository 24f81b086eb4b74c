/*
 * Shows a sale page built from one store response whose sections come in fixed order: a looping
 * banner pager, a three-column recommend grid, and a vertical list. The grid's contents are
 * swapped for the next batch by the title's right button, and the list grows on pull-up. loadData
 * asks the presenter for the page named by the page_id extra, and onStoreList fills all three
 * sections. onStoreChanged handles both the batch swap and list paging, told apart by the option
 * type echoed back in the reply. recommendPage and listPage hold the next page to request and go
 * back to 2 on pull-to-refresh; onResult ends any refresh or load-more still spinning.
 */
package com.lornero.tanyue.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornero.tanyue.R;
import com.lornero.tanyue.adapter.SaleItemAdapter;
import com.lornero.tanyue.adapter.StoreBannerAdapter;
import com.lornero.tanyue.adapter.StoreBannerIndicator;
import com.lornero.tanyue.adapter.StoreItemAdapter2;
import com.lornero.tanyue.bean.StoreBookInfo;
import com.lornero.tanyue.bean.request.RecomendRequest;
import com.lornero.tanyue.bean.request.RecommendChangeRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.StoreChangeResult;
import com.lornero.tanyue.bean.result.StoreResult;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.callback.StoreContract.StoreCallback;
import com.lornero.tanyue.presenter.RecommendPresenter;
import com.lornero.tanyue.utils.Constants;
import com.lornero.tanyue.utils.ContentClick;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.view.CommonTitle;
import com.lornero.tanyue.view.StoreTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SaleActivity extends LoadingBaseActivity<RecommendPresenter> implements
        StoreCallback {

    @BindView(R.id.complete_recommend_title)
    StoreTitleView completeRecommendTitle;
    @BindView(R.id.complete_recommend)
    RecyclerView completeRecommend;
    @BindView(R.id.complete_list)
    RecyclerView completeList;
    @BindView(R.id.head)
    CommonTitle head;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.top_images)
    ViewPager topImages;
    @BindView(R.id.dots_linearlayout)
    LinearLayout dotsLinearlayout;

    /**
     * Sections from the last full load; onStoreList reads index 0 as the banner, 1 as the
     * recommend grid and 2 as the sale list.
     */
    List<StoreResult> storeList;
    StoreResult bannerStore;
    StoreResult recommendStore;
    StoreResult listStore;
    StoreBannerAdapter bannerAdapter;
    SaleItemAdapter saleAdapter;
    StoreItemAdapter2 recommendAdapter;
    /**
     * saleBooks is created once in initView and shared with saleAdapter, so it is cleared and
     * refilled, never reassigned; recommendBooks is replaced on each full load along with a new
     * recommendAdapter, and onStoreChanged edits it in place.
     */
    List<StoreBookInfo> bannerBooks;
    List<StoreBookInfo> recommendBooks;
    List<StoreBookInfo> saleBooks;
    /**
     * Set only by pull-to-refresh, so onStoreList knows to close the refresh header and to turn
     * load-more back on after an empty page switched it off.
     */
    boolean isRefreshing;
    // Page 1 of each section arrives with the initial load
    int recommendPage = 2;
    /**
     * Each counter is bumped only after a successful reply of its own type, so a failed request
     * asks for the same page again next time.
     */
    int listPage = 2;
    /**
     * Section ids from the last full load, sent with change and load-more requests; they stay null
     * until onStoreList succeeds.
     */
    String recommendPageId;
    String listPageId;
    /**
     * Read from the page_id intent extra in initView and sent with every full load.
     */
    String pageId;

    @Override
    protected void loadData() {
        // Pull-to-refresh calls this as well, so a refresh reloads the whole page rather than
        // single sections.
        RecomendRequest request = new RecomendRequest();
        request.setPage_id(pageId);
        presenter.loadRecommend(request);
    }

    @Override
    protected void initInjector() {
        DaggerAppComponent.builder().build().injectSaleActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        pageId = getIntent().getStringExtra("page_id");
        head.setTitle("特价");

        // Nested scrolling is turned off on both lists so they do not dispatch nested scroll
        // events of their own.
        completeList.setHasFixedSize(true);
        completeList.setNestedScrollingEnabled(false);
        completeList.setLayoutManager(new LinearLayoutManager(this));

        completeRecommend.setHasFixedSize(true);
        completeRecommend.setNestedScrollingEnabled(false);
        completeRecommend.setLayoutManager(new GridLayoutManager(this, 3));

        // Asks for the next recommend batch; the reply comes back through onStoreChanged as
        // OPTION_CHANGE, which swaps the grid contents and advances recommendPage.
        completeRecommendTitle.setOnRightListener(new StoreTitleView.OnRightListener() {
            @Override
            public void onRightClick() {
                com.baidu.mobstat.StatService.onEvent(SaleActivity.this, "sale_page", "recommend");
                RecommendChangeRequest request = new RecommendChangeRequest();
                request.setOption_type(Constants.OPTION_CHANGE);
                request.setPage(recommendPage);
                request.setPage_id(recommendPageId);
                presenter.changeRecommend(request);
            }
        });

        // The right button opens the home screen and closes this page, so back does not return
        // here.
        head.setOnRightListener(new CommonTitle.OnRightListener() {
            @Override
            public void onRightClick() {
                HomeActivity.start(SaleActivity.this);
                finish();
            }
        });

        head.setOnBackListener(new CommonTitle.OnBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Both counters return to 2 because the full reload supplies page 1 of each
                // section again.
                isRefreshing = true;
                listPage = 2;
                recommendPage = 2;
                loadData();
            }
        });

        // The list and its adapter are made here, before any reply, so load-more replies and full
        // reloads always have an adapter to notify.
        saleBooks = new ArrayList<>();
        saleAdapter = new SaleItemAdapter(saleBooks);
        completeList.setAdapter(saleAdapter);

        // Pull-up requests page listPage of the list section; onStoreChanged appends the result
        // under OPTION_PULL.
        refreshLayout.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                RecommendChangeRequest request = new RecommendChangeRequest();
                request.setOption_type(Constants.OPTION_PULL);
                request.setPage(listPage);
                request.setPage_id(listPageId);
                presenter.changeRecommend(request);
            }
        });

        saleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the book by its book_id but reports the click with the item's own id,
                // which is a different field.
                BookDetailActivity.start(SaleActivity.this, saleBooks.get(position).getBook_id());
                ContentClick.getInstance().sendReport(saleBooks.get(position).getId());
            }
        });
    }

    @Override
    public void onStoreList(BaseResult<List<StoreResult>> result) {
        if (ErrorCodes.SUCCESS == result.getCode()) {
            // Only a pull-triggered load closes the header here; load-more is re-enabled because
            // an empty page disables it.
            if (isRefreshing) {
                refreshLayout.setEnableLoadmore(true);
                isRefreshing = false;
                refreshLayout.finishRefresh();
            }
            storeList = result.getData();
            // Expects at least three sections and a non-empty banner, since the padding below
            // reads the last banner item.
            bannerStore = storeList.get(0);
            bannerBooks = bannerStore.getData();
            // Pad both ends with the opposite item so the banner can loop
            bannerBooks.add(0, bannerBooks.get(bannerBooks.size() - 1));
            // Index 1 now holds the original first item, so banner items [A, B, C] become [C, A,
            // B, C, A].
            bannerBooks.add(bannerBooks.get(1));
            bannerAdapter = new StoreBannerAdapter(this, bannerBooks, pageId);
            topImages.setAdapter(bannerAdapter);
            // The indicator gets the padded size, five in the example above, not the count of real
            // items.
            topImages.setOnPageChangeListener(new StoreBannerIndicator(this, topImages,
                    dotsLinearlayout, bannerBooks.size()));
            // Start on the first real item rather than the padding copy at index 0.
            topImages.setCurrentItem(1);

            recommendStore = storeList.get(1);
            recommendPageId = recommendStore.getId() + "";
            completeRecommendTitle.setTitle(recommendStore.getName());
            recommendBooks = recommendStore.getData();
            // A new adapter and click listener are built on every full load, each bound to the
            // latest recommendBooks.
            recommendAdapter = new StoreItemAdapter2(recommendBooks);
            completeRecommend.setAdapter(recommendAdapter);
            recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    BookDetailActivity.start(SaleActivity.this,
                            recommendBooks.get(position).getBook_id());
                }
            });

            listStore = storeList.get(2);
            // Cleared and refilled so saleAdapter keeps the list it was created with; a refresh
            // also drops any pages that load-more appended.
            saleBooks.clear();
            saleBooks.addAll(listStore.getData());
            saleAdapter.notifyDataSetChanged();

            listPageId = listStore.getId() + "";
        } else {
            onResult(result.getCode(), result.getMessage());
        }
    }

    @Override
    public void onStoreChanged(BaseResult<StoreChangeResult> result) {
        if (result.getCode() == ErrorCodes.SUCCESS) {
            StoreChangeResult data = result.getData();
            // The option type in the reply, not local state, decides which section the details
            // belong to.
            if (data.getOption_type() == Constants.OPTION_CHANGE) {
                recommendBooks.clear();
                recommendBooks.addAll(data.getDetails());
                recommendAdapter.notifyDataSetChanged();
                recommendPage++;
            } else if (data.getOption_type() == Constants.OPTION_PULL) {
                refreshLayout.finishLoadmore();
                saleBooks.addAll(data.getDetails());
                saleAdapter.notifyDataSetChanged();
                // An empty page ends paging: load-more is switched off and listPage stays the same
                // until a refresh resets it.
                if (data.getDetails().size() == 0) {
                    refreshLayout.setEnableLoadmore(false);
                } else {
                    listPage++;
                }
            }
        } else {
            onResult(result.getCode(), result.getMessage());
        }
    }

    /**
     * Failures and non-200 replies show nothing on this page; they only end a pull in progress.
     */
    @Override
    public void onResult(int code, String message) {
        isRefreshing = false;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }
}
