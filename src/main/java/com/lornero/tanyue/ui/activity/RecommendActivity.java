/*
 * Shows one store page chosen by the "page_id" intent extra: a looping banner, a three-column
 * recommendation grid that can be swapped for another batch, and a vertical book list that grows
 * by paging. loadData asks the presenter for the page. onStoreList takes sections 0, 1 and 2 of
 * the reply as banner, grid and list, and saves the section ids used later. Both the grid's change
 * button and pull-up load-more call presenter.changeRecommend, and onStoreChanged tells the two
 * replies apart by option type. Pull-to-refresh resets both page counters to 2 and reloads
 * everything.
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
import com.lornero.tanyue.adapter.StoreBannerAdapter;
import com.lornero.tanyue.adapter.StoreBannerIndicator;
import com.lornero.tanyue.adapter.StoreItemAdapter1;
import com.lornero.tanyue.adapter.StoreItemAdapter2;
import com.lornero.tanyue.bean.StoreBookInfo;
import com.lornero.tanyue.bean.request.RecomendRequest;
import com.lornero.tanyue.bean.request.RecommendChangeRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.StoreChangeResult;
import com.lornero.tanyue.bean.result.StoreResult;
import com.lornero.tanyue.callback.StoreContract;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.presenter.RecommendPresenter;
import com.lornero.tanyue.utils.Constants;
import com.lornero.tanyue.utils.ContentClick;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.view.CommonTitle;
import com.lornero.tanyue.view.StoreTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RecommendActivity extends LoadingBaseActivity<RecommendPresenter> implements StoreContract.StoreCallback{

    @BindView(R.id.top_images)
    ViewPager topImages;
    @BindView(R.id.dots_linearlayout)
    LinearLayout dotsLinearlayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.complete_recommend_title)
    StoreTitleView completeRecommendTitle;
    @BindView(R.id.complete_recommend)
    RecyclerView completeRecommend;
    @BindView(R.id.complete_list)
    RecyclerView completeList;
    @BindView(R.id.head)
    CommonTitle head;

    StoreBannerAdapter bannerAdapter;
    StoreItemAdapter1 itemAdapter1;
    StoreItemAdapter2 itemAdapter2;

    List<StoreResult> storeResults;
    List<StoreBookInfo> bannerBooks;
    List<StoreBookInfo> recommendBooks;
    List<StoreBookInfo> listBooks;

    StoreResult bannerStore;
    StoreResult recommendStore;
    StoreResult choicenessStore;

    /**
     * Next page numbers sent for grid change and list load-more; both start at 2 and go back to 2
     * on refresh.
     */
    int recommendPage = 2;
    int listPage = 2;

    /**
     * Set by the pull-to-refresh listener so that onStoreList or onResult knows to end the refresh
     * animation.
     */
    boolean isRefreshing;
    /**
     * Section ids of the grid and the list from the last onStoreList; requests sent before the
     * first load carry null.
     */
    String recommendPageId;
    String moreRecommendPageId;

    String pageId;
    @Override
    public void onResult(int code, String msg) {
        // Failures and non-200 replies show nothing on this page; they only end a pull in
        // progress.
        isRefreshing = false;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    /**
     * The request carries only the page id and shows no spinner; the reply goes to onStoreList or,
     * on failure, onResult.
     */
    @Override
    protected void loadData() {
        RecomendRequest recomendRequest = new RecomendRequest();
        recomendRequest.setPage_id(pageId);
        presenter.loadRecommend(recomendRequest);
    }

    @Override
    protected void initInjector() {
        DaggerAppComponent.builder()
                .build()
                .injectRecommendActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        pageId = getIntent().getStringExtra("page_id");

        // Only ids 3, 4, 7, 8, 15 and 16 set a title; any other id leaves head's title as it was.
        if (pageId.equals("3") || pageId.equals("4")){
            head.setTitle("精选");
        }else if (pageId.equals("7") || pageId.equals("15")){
            head.setTitle("特价");
        }else if (pageId.equals("8") || pageId.equals("16")){
            head.setTitle("完本");
        }

        // Both lists sit inside the refresh layout with nested scrolling off, so the outer layout
        // does the scrolling.
        completeList.setHasFixedSize(true);
        completeList.setNestedScrollingEnabled(false);
        completeList.setLayoutManager(new LinearLayoutManager(this));
        completeRecommend.setHasFixedSize(true);
        completeRecommend.setNestedScrollingEnabled(false);
        completeRecommend.setLayoutManager(new GridLayoutManager(this, 3));

        // The change button logs a stats event for choiceness or complete pages, then requests
        // page recommendPage of the grid section with OPTION_CHANGE.
        completeRecommendTitle.setOnRightListener(new StoreTitleView.OnRightListener() {
            @Override
            public void onRightClick() {
                //点击了推荐完本书籍的换一换
                if (pageId.equals("3") || pageId.equals("4")) {
                    com.baidu.mobstat.StatService.onEvent(RecommendActivity.this, "choiceness_page", "recommend");

                }else if (pageId.equals("8") || pageId.equals("16")) {
                    com.baidu.mobstat.StatService.onEvent(RecommendActivity.this, "complete_page", "recommend");
                }
                RecommendChangeRequest recommendChangeRequest = new RecommendChangeRequest();
                recommendChangeRequest.setOption_type(Constants.OPTION_CHANGE);
                recommendChangeRequest.setPage(recommendPage);
                recommendChangeRequest.setPage_id(recommendPageId);
                presenter.changeRecommend(recommendChangeRequest);
            }
        });
        head.setOnRightListener(new CommonTitle.OnRightListener() {
            @Override
            public void onRightClick() {//点击了首页
                HomeActivity.start(RecommendActivity.this);
                finish();
            }
        });
        head.setOnBackListener(new CommonTitle.OnBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });

        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
                isRefreshing = true;
                listPage = 2;
                recommendPage = 2;
                loadData();
            }
        });

        // listBooks is created once and kept; later loads clear and refill it, so itemAdapter1
        // always points at the same list.
        listBooks = new ArrayList<>();
        itemAdapter1 = new StoreItemAdapter1(listBooks);
        completeList.setAdapter(itemAdapter1);
        // Load-more asks for page listPage of the list section with OPTION_PULL; the counter only
        // moves on in onStoreChanged.
        refreshLayout.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {
            @Override
            public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
                RecommendChangeRequest recommendChangeRequest = new RecommendChangeRequest();
                recommendChangeRequest.setOption_type(Constants.OPTION_PULL);
                recommendChangeRequest.setPage(listPage);
                recommendChangeRequest.setPage_id(moreRecommendPageId);
                presenter.changeRecommend(recommendChangeRequest);
            }
        });

        itemAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BookDetailActivity.start(RecommendActivity.this, listBooks.get(position).getBook_id());
                // The detail page and the click report use the same position; the report sends the
                // item's id, not its book id.
                ContentClick.getInstance().sendReport(listBooks.get(position).getId());
            }
        });
    }

    @Override
    public void onStoreList(BaseResult<List<StoreResult>> result) {
        if (ErrorCodes.SUCCESS == result.getCode()){

            // A refresh reply turns load-more back on, since an empty page may have turned it off,
            // and ends the refresh animation.
            if (isRefreshing){
                refreshLayout.setEnableLoadmore(true);
                isRefreshing =false;
                refreshLayout.finishRefresh();
            }

            storeResults = result.getData();

            bannerStore = storeResults.get(0);
            bannerBooks = bannerStore.getData();
            // The banner list gets a copy of its last item at the front and of its first item at
            // the end: [A, B, C] becomes [C, A, B, C, A], five pages, and the pager starts on
            // index 1, which is A. The indicator is given the padded size.
            bannerBooks.add(0, bannerBooks.get(bannerBooks.size() - 1));
            bannerBooks.add(bannerBooks.get(1));

            bannerAdapter = new StoreBannerAdapter(this, bannerBooks, pageId);
            topImages.setAdapter(bannerAdapter);
            topImages.setOnPageChangeListener(new StoreBannerIndicator(this, topImages, dotsLinearlayout, bannerBooks.size()));
            topImages.setCurrentItem(1);

            // Section 1 fills the grid, and its id becomes recommendPageId for change requests.
            recommendStore = storeResults.get(1);
            recommendPageId = recommendStore.getId() + "";
            completeRecommendTitle.setTitle(recommendStore.getName());
            recommendBooks = recommendStore.getData();
            itemAdapter2 = new StoreItemAdapter2(recommendBooks);
            completeRecommend.setAdapter(itemAdapter2);
            itemAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    BookDetailActivity.start(RecommendActivity.this, recommendBooks.get(position).getBook_id());
                }
            });

            choicenessStore = storeResults.get(2);
            // The list is refilled in place so that the adapter set up in initView sees the new
            // items.
            listBooks.clear();
            listBooks.addAll(choicenessStore.getData());
            itemAdapter1.notifyDataSetChanged();
            moreRecommendPageId = choicenessStore.getId() + "";
        } else {
            onResult(result.getCode(), result.getMessage());
        }
    }

    /**
     * A change reply replaces the grid contents and moves recommendPage on, e.g. from 2 to 3; a
     * load-more reply appends to the list. Failures go to onResult.
     */
    @Override
    public void onStoreChanged(BaseResult<StoreChangeResult> result) {
        if (result.getCode() == ErrorCodes.SUCCESS){
            StoreChangeResult  storeChangeResult = result.getData();

            if (storeChangeResult.getOption_type() == Constants.OPTION_CHANGE){
                recommendBooks.clear();
                recommendBooks.addAll(storeChangeResult.getDetails());
                itemAdapter2.notifyDataSetChanged();
                recommendPage ++;
            }else if (storeChangeResult.getOption_type() == Constants.OPTION_PULL){
                refreshLayout.finishLoadmore();
                listBooks.addAll(storeChangeResult.getDetails());
                itemAdapter1.notifyDataSetChanged();
                // An empty page leaves listPage unchanged and turns load-more off; a non-empty page
                // moves on to the next page number.
                if (storeChangeResult.getDetails().size() == 0){
                    refreshLayout.setEnableLoadmore(false);
                }else {
                    listPage ++;
                }
            }
        } else {
            onResult(result.getCode(), result.getMessage());
        }
    }

}
