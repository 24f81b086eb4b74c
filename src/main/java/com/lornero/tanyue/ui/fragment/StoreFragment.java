/*
 * Builds a book store home screen for one channel: a looping banner pager and eight book sections,
 * each filled from one element of the list the presenter returns. loadData sends a StoreRequest
 * tagged with the subclass's channel type, and the answer comes back through onStoreSwitchList,
 * which reads the nine results by fixed position (0 is the banner, 1 to 8 are the sections) and
 * builds a fresh adapter for each. Tapping the title's right side on five sections calls
 * requestChange with that section's result id and its page counter. onStoreSwitched matches the
 * returned page id against the stored results, replaces that section's books in place and advances
 * its counter. Pull-to-refresh simply reruns loadData.
 */
package com.lornero.tanyue.ui.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornero.tanyue.R;
import com.lornero.tanyue.adapter.StoreBannerAdapter;
import com.lornero.tanyue.adapter.StoreBannerIndicator;
import com.lornero.tanyue.adapter.StoreItemAdapter1;
import com.lornero.tanyue.adapter.StoreItemAdapter2;
import com.lornero.tanyue.adapter.StoreItemAdapter3;
import com.lornero.tanyue.adapter.StoreItemAdapter4;
import com.lornero.tanyue.bean.StoreBookInfo;
import com.lornero.tanyue.bean.request.StoreChangeRequest;
import com.lornero.tanyue.bean.request.StoreRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.StoreChangeResult;
import com.lornero.tanyue.bean.result.StoreResult;
import com.lornero.tanyue.presenter.StorePresenter;
import com.lornero.tanyue.callback.StoreSwitchContract;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.ui.activity.BookDetailActivity;
import com.lornero.tanyue.ui.activity.BookListActivity;
import com.lornero.tanyue.ui.activity.ClassifyActivity;
import com.lornero.tanyue.ui.activity.RankActivity;
import com.lornero.tanyue.ui.activity.RankChildActivity;
import com.lornero.tanyue.ui.activity.RecommendActivity;
import com.lornero.tanyue.ui.activity.SaleActivity;
import com.lornero.tanyue.utils.ContentClick;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.utils.Constants;
import com.lornero.tanyue.view.StoreTitleView;
import com.lornero.tanyue.view.StoreTitleView2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * Abstract only in its channel: subclasses supply getChannelType, and every request and every
 * male/female choice of intent extras is driven by that value.
 */
public abstract class StoreFragment extends LoadingBaseFragment<StorePresenter> implements StoreSwitchContract.StoreSwitchCallback {


    /**
     * Pager adapter over bannerBooks, which holds the padded list built in onStoreSwitchList, not
     * the raw server list.
     */
    StoreBannerAdapter bannerAdapter;
    List<StoreBookInfo> bannerBooks;

    /**
     * Each section keeps its adapter and the list that adapter was built on; click listeners read
     * these fields when the click happens, so after a swap a position maps to the new books.
     */
    StoreItemAdapter1 editorAdapter;
    List<StoreBookInfo> editorRecommendBooks;

    StoreItemAdapter2 bestAdapter;
    List<StoreBookInfo> bestRecommendBooks;

    StoreItemAdapter1 newBookAdapter;
    List<StoreBookInfo> newBookBooks;

    StoreItemAdapter3 freeBookAdapter;
    List<StoreBookInfo> freeBookBooks;

    StoreItemAdapter2 completeBookAdapter;
    List<StoreBookInfo> completeBookBooks;

    StoreItemAdapter4 jxllAdapter;
    List<StoreBookInfo> jxllBooks;

    StoreItemAdapter2 originalAdapter;
    List<StoreBookInfo> originalBooks;

    StoreItemAdapter2 hotAdapter;
    List<StoreBookInfo> hotBooks;

    /**
     * Page numbers sent by the next change request for the five swappable sections; each starts at
     * 2 and goes up by one only after a successful swap for that section. loadData does not reset
     * them, so after a refresh they continue from their last value.
     */
    int editorPage = 2;
    int newBookPage = 2;
    int freeBookPage = 2;
    int completeBookPage = 2;
    int jxllPage = 2;

    /**
     * Outer pull-to-refresh container; onStoreSwitchList ends its refresh animation whether or not
     * the load succeeded.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.top_images)
    ViewPager topImages;
    @BindView(R.id.dots_layout)
    LinearLayout dotsLayout;
    @BindView(R.id.classify_layout)
    LinearLayout classifyLayout;
    @BindView(R.id.chosen_layout)
    LinearLayout chosenLayout;
    @BindView(R.id.rank_layout)
    LinearLayout rankLayout;
    @BindView(R.id.complete_layout)
    LinearLayout completeLayout;
    @BindView(R.id.special_layout)
    LinearLayout specialLayout;
    @BindView(R.id.editor_recommend_title)
    StoreTitleView editorRecommendTitle;
    @BindView(R.id.editor_recommend)
    RecyclerView editorRecommend;
    @BindView(R.id.jplj_title)
    StoreTitleView2 jpljTitle;
    @BindView(R.id.best_recommend)
    RecyclerView bestRecommend;
    @BindView(R.id.best_more)
    LinearLayout bestMore;
    @BindView(R.id.newbook_title)
    StoreTitleView newbookTitle;
    @BindView(R.id.newbook_list)
    RecyclerView newbookList;
    @BindView(R.id.freebook_title)
    StoreTitleView freebookTitle;
    @BindView(R.id.freebook_list)
    RecyclerView freebookList;
    @BindView(R.id.completebook_title)
    StoreTitleView completebookTitle;
    @BindView(R.id.completebook_list)
    RecyclerView completebookList;
    @BindView(R.id.jxll_title)
    StoreTitleView jxllTitle;
    @BindView(R.id.jxll_list)
    RecyclerView jxllList;
    @BindView(R.id.original_title)
    StoreTitleView2 originalTitle;
    @BindView(R.id.original_more)
    LinearLayout originalMore;
    @BindView(R.id.original_list)
    RecyclerView originalList;
    @BindView(R.id.hot_title)
    StoreTitleView2 hotTitle;
    @BindView(R.id.hot_more)
    LinearLayout hotMore;
    @BindView(R.id.hot_list)
    RecyclerView hotList;

    /**
     * Each section's server result, kept so the section id and name are available later: the title
     * listeners read the id, onStoreSwitched compares against it, and the more buttons read the
     * name. All are null until the first successful load.
     */
    StoreResult bannerResult;
    StoreResult editorResult;
    StoreResult bestResult;
    StoreResult newBookResult;
    StoreResult freeBookResult;
    StoreResult completeBookResult;
    StoreResult jxllResult;
    StoreResult originalResult;
    StoreResult hotResult;


    /**
     * Whole list from the last successful load; its order fixes which section each element fills.
     */
    List<StoreResult> storeResults;


    /**
     * Channel string for this tab; any value other than Constants.CHANNEL_MALE takes the female
     * branch wherever extras are chosen.
     */
    public abstract String getChannelType();

    /**
     * Called for the first load and again from pull-to-refresh; the result arrives asynchronously
     * in onStoreSwitchList.
     */
    @Override
    protected void loadData() {
        StoreRequest request = new StoreRequest();
        request.setChannel_type(getChannelType());
        presenter.loadStore(request);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store;
    }

    /**
     * Asks the presenter for another page of one section; pageId is the section's result id as
     * text, and the reply is routed back by that id in onStoreSwitched.
     */
    private void requestChange(String pageId,int page){

        StoreChangeRequest storeChangeRequest = new StoreChangeRequest();
        storeChangeRequest.setPage(page);
        storeChangeRequest.setPage_id(pageId);
        storeChangeRequest.setOption_type(Constants.OPTION_CHANGE);
        presenter.changeStore(storeChangeRequest);

    }

    @Override
    protected void initViews() {
        // Fixed size lets the RecyclerView skip relayout of itself when content changes, and
        // disabling nested scrolling leaves scrolling to the enclosing layout, since every list
        // here sits inside one scrolling page.
        editorRecommend.setHasFixedSize(true);
        editorRecommend.setNestedScrollingEnabled(false);
        editorRecommend.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Dereferences editorResult, so this click only works after onStoreSwitchList has stored
        // the results; the same holds for the other title listeners below.
        editorRecommendTitle.setOnRightListener(new StoreTitleView.OnRightListener() {
            @Override
            public void onRightClick() {
                StatService.onEvent(getActivity(),"editor_recommend","change");
                requestChange(editorResult.getId()+"",editorPage);
            }
        });

        newbookList.setHasFixedSize(true);
        newbookList.setNestedScrollingEnabled(false);
        newbookList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Sends no stat event, unlike the editor, complete and book list swaps.
        newbookTitle.setOnRightListener(new StoreTitleView.OnRightListener() {
            @Override
            public void onRightClick() {
                requestChange(newBookResult.getId()+"",newBookPage);
            }
        });


        // Has no change listener: the best section is never swapped, and onStoreSwitched has no
        // branch for it.
        bestRecommend.setHasFixedSize(true);
        bestRecommend.setNestedScrollingEnabled(false);
        // Three-column grid, used by the best, complete, free, original and hot sections; editor,
        // new book and book list sections use a vertical list instead.
        bestRecommend.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        completebookList.setHasFixedSize(true);
        completebookList.setNestedScrollingEnabled(false);
        completebookList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The complete section's change request uses completeBookPage and is matched back through
        // completeBookResult's id.
        completebookTitle.setOnRightListener(new StoreTitleView.OnRightListener() {
            @Override
            public void onRightClick() {
                StatService.onEvent(getActivity(),"complete_recommend","change");
                requestChange(completeBookResult.getId()+"",completeBookPage);
            }
        });


        freebookList.setHasFixedSize(true);
        freebookList.setNestedScrollingEnabled(false);
        freebookList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        freebookTitle.setOnRightListener(new StoreTitleView.OnRightListener() {
            @Override
            public void onRightClick() {
                requestChange(freeBookResult.getId()+"",freeBookPage);
            }
        });

        // The original and hot sections get only layout setup here; their more buttons are wired
        // in onStoreSwitchList because they need the loaded result names.
        originalList.setHasFixedSize(true);
        originalList.setNestedScrollingEnabled(false);
        originalList.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        hotList.setHasFixedSize(true);
        hotList.setNestedScrollingEnabled(false);
        hotList.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        // The book list section uses a vertical list, and its items open a book list screen rather
        // than a book detail.
        jxllList.setHasFixedSize(true);
        jxllList.setNestedScrollingEnabled(false);
        jxllList.setLayoutManager(new LinearLayoutManager(getActivity()));
        jxllTitle.setOnRightListener(new StoreTitleView.OnRightListener() {
            @Override
            public void onRightClick() {
                StatService.onEvent(getActivity(),"book_list","change");
                requestChange(jxllResult.getId()+"",jxllPage);
            }
        });

        // Refresh reloads the whole store, so every adapter and item listener is rebuilt from the
        // new data.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });

        // Only pull-down refresh is offered; the page never loads more at the bottom.
        refreshLayout.setEnableLoadmore(false);

    }

    @Override
    protected void initInjector() {
        // Builds a new app component on each call and has it inject this fragment.
        DaggerAppComponent.builder().build().injectStoreFragment(this);
    }


    /**
     * Handles the five shortcut entries; every branch except classify chooses its extra by
     * channel, with any non-male channel getting the female constant. Example: with the male
     * channel, the rank entry opens RankActivity with channel_id set to Constants.RANK_MALE.
     */
    @OnClick({R.id.classify_layout, R.id.chosen_layout, R.id.rank_layout, R.id.complete_layout, R.id.special_layout})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.classify_layout:
                StatService.onEvent(getActivity(),"store_classify","click");
                intent = new Intent(getActivity(), ClassifyActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.chosen_layout:
                StatService.onEvent(getActivity(),"store_choiceness","click");
                intent = new Intent(getActivity(), RecommendActivity.class);
                // Also reached through bestMore, which calls chosenLayout.performClick, so the
                // best section's more button logs this same store_choiceness event.
                if (getChannelType().equals(Constants.CHANNEL_MALE)) {
                    intent.putExtra("page_id", Constants.BEST_MALE);
                } else {
                    intent.putExtra("page_id", Constants.BEST_FEMALE);
                }
                getActivity().startActivity(intent);
                break;
            case R.id.rank_layout:
                StatService.onEvent(getActivity(),"store_rank","click");
                intent = new Intent(getActivity(), RankActivity.class);
                if (getChannelType().equals(Constants.CHANNEL_MALE)) {
                    intent.putExtra("channel_id", Constants.RANK_MALE);
                } else {
                    intent.putExtra("channel_id", Constants.RANK_FEMALE);
                }
                getActivity().startActivity(intent);
                break;
            case R.id.complete_layout:
                StatService.onEvent(getActivity(),"store_complete","click");
                intent = new Intent(getActivity(), RecommendActivity.class);
                if (getChannelType().equals(Constants.CHANNEL_MALE)) {
                    intent.putExtra("page_id", Constants.COMPLETE_MALE);
                } else {
                    intent.putExtra("page_id", Constants.COMPLETE_FEMALE);
                }
                getActivity().startActivity(intent);
                break;
            case R.id.special_layout:
                StatService.onEvent(getActivity(),"store_sale","click");
                intent = new Intent(getActivity(), SaleActivity.class);
                if (getChannelType().equals(Constants.CHANNEL_MALE)) {
                    intent.putExtra("page_id", Constants.BEST_SALE_MALE);
                } else {
                    intent.putExtra("page_id", Constants.BEST_SALE_FEMALE);
                }
                getActivity().startActivity(intent);
                break;
        }
    }

    /**
     * Error callback from the contract; it does nothing, so a failed request leaves the screen as
     * it was.
     */
    @Override
    public void onResult(int code, String msg) {

    }

    @Override
    public void onStoreSwitchList(BaseResult<List<StoreResult>> result) {

        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (ErrorCodes.SUCCESS == result.getCode()) {
            storeResults = result.getData();

            //Banner
            bannerResult = storeResults.get(0);
            bannerBooks = bannerResult.getData();
            // Pads the banner for looping by copying the last item to the front and then the
            // original first item, now at index 1, to the end. Example: A, B, C becomes C, A, B, C
            // and then C, A, B, C, A. This needs at least one banner book, and it changes the list
            // returned by getData directly.
            bannerBooks.add(0, bannerBooks.get(bannerBooks.size() - 1));
            bannerBooks.add(bannerBooks.get(1));
            bannerAdapter = new StoreBannerAdapter(getActivity(), bannerBooks,"");
            topImages.setAdapter(bannerAdapter);
            // The indicator receives the padded size, which is two more than the real banner
            // count.
            topImages.setOnPageChangeListener(new StoreBannerIndicator(getActivity(), topImages, dotsLayout, bannerBooks.size()));
            // Starts on index 1, the first real banner, rather than on the padding copy at 0.
            topImages.setCurrentItem(1);

            //编辑推荐
            editorResult = storeResults.get(1);
            editorRecommendBooks = editorResult.getData();
            editorAdapter = new StoreItemAdapter1(editorRecommendBooks);
            editorRecommend.setAdapter(editorAdapter);
            editorRecommendTitle.setTitle(editorResult.getName());
            editorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Each book tap reports the entry's own id through ContentClick but opens the
                    // detail screen with its book_id, so the two ids must not be swapped. The
                    // order of report and open varies between sections.
                    ContentClick.getInstance().sendReport(editorRecommendBooks.get(position).getId());
                    BookDetailActivity.start(getActivity(), editorRecommendBooks.get(position).getBook_id());
                }
            });

            //精品推荐
            bestResult = storeResults.get(2);
            bestRecommendBooks = bestResult.getData();
            bestAdapter = new StoreItemAdapter2(bestRecommendBooks);
            bestRecommend.setAdapter(bestAdapter);
            // The best section's title goes to a StoreTitleView2, which has no change action.
            jpljTitle.setTitle(bestResult.getName());
            bestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    StatService.onEvent(getActivity(),"best_recommend","click");
                    BookDetailActivity.start(getActivity(), bestRecommendBooks.get(position).getBook_id());
                    ContentClick.getInstance().sendReport(bestRecommendBooks.get(position).getId());
                }
            });

            //最新上架
            newBookResult = storeResults.get(3);
            newBookBooks = newBookResult.getData();
            newBookAdapter = new StoreItemAdapter1(newBookBooks);
            newbookList.setAdapter(newBookAdapter);
            newbookTitle.setTitle(newBookResult.getName());

            newBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                   StatService.onEvent(getActivity(),"newbook_recommend","click");
                    BookDetailActivity.start(getActivity(), newBookBooks.get(position).getBook_id());
                    ContentClick.getInstance().sendReport(newBookBooks.get(position).getId());
                }
            });


            //免费推荐
            freeBookResult = storeResults.get(4);
            freeBookBooks = freeBookResult.getData();
            freeBookAdapter = new StoreItemAdapter3(freeBookBooks);
            freebookList.setAdapter(freeBookAdapter);
            freebookTitle.setTitle(freeBookResult.getName());

            freeBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    StatService.onEvent(getActivity(),"free_recommend","click");
                    BookDetailActivity.start(getActivity(), freeBookBooks.get(position).getBook_id());
                    ContentClick.getInstance().sendReport(freeBookBooks.get(position).getId());
                }
            });


            //完结推荐
            completeBookResult = storeResults.get(5);
            completeBookBooks = completeBookResult.getData();
            completeBookAdapter = new StoreItemAdapter2(completeBookBooks);
            completebookList.setAdapter(completeBookAdapter);
            completebookTitle.setTitle(completeBookResult.getName());

            completeBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    BookDetailActivity.start(getActivity(), completeBookBooks.get(position).getBook_id());
                    ContentClick.getInstance().sendReport(completeBookBooks.get(position).getId());
                }
            });


            //精选书单
            jxllResult = storeResults.get(6);
            jxllBooks = jxllResult.getData();
            jxllAdapter = new StoreItemAdapter4(jxllBooks);
            jxllList.setAdapter(jxllAdapter);
            jxllTitle.setTitle(jxllResult.getName());

            jxllAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), BookListActivity.class);
                    // Reads the book through jxllResult instead of jxllBooks and passes the
                    // entry's id, not a book_id, as book_list_id.
                    intent.putExtra("book_list_id", jxllResult.getData().get(position).getId());
                    getActivity().startActivity(intent);
                }
            });


            //原创榜
            originalResult = storeResults.get(7);
            originalBooks = originalResult.getData();
            originalAdapter = new StoreItemAdapter2(originalBooks);
            originalList.setAdapter(originalAdapter);
            originalTitle.setTitle(originalResult.getName());

            originalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    BookDetailActivity.start(getActivity(), originalBooks.get(position).getBook_id());
                    ContentClick.getInstance().sendReport(originalBooks.get(position).getId());
                }
            });

            //热门榜
            hotResult = storeResults.get(8);
            hotBooks = hotResult.getData();
            hotAdapter = new StoreItemAdapter2(hotBooks);
            hotList.setAdapter(hotAdapter);
            hotTitle.setTitle(hotResult.getName());

            hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    BookDetailActivity.start(getActivity(), hotBooks.get(position).getBook_id());
                    ContentClick.getInstance().sendReport(hotBooks.get(position).getId());
                }
            });

            // The hot and original more buttons open RankChildActivity with a fixed page_id per
            // channel and the section's loaded name as rank_name.
            hotMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), RankChildActivity.class);
                    if (getChannelType().equals(Constants.CHANNEL_MALE)) {
                        intent.putExtra("page_id", "26");
                    } else {
                        intent.putExtra("page_id", "30");
                    }
                    intent.putExtra("rank_name", hotResult.getName());
                    getActivity().startActivity(intent);
                }
            });

            originalMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), RankChildActivity.class);
                    if (getChannelType().equals(Constants.CHANNEL_MALE)) {
                        intent.putExtra("page_id", "25");
                    } else {
                        intent.putExtra("page_id", "29");
                    }
                    intent.putExtra("rank_name", originalResult.getName());
                    getActivity().startActivity(intent);
                }
            });


            // Reuses the chosen shortcut's click handling, so the best section's more button opens
            // the same channel-specific RecommendActivity page.
            bestMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chosenLayout.performClick();
                }
            });

        }
    }

    @Override
    public void onStoreSwitched(BaseResult<StoreChangeResult> result) {

        if (ErrorCodes.SUCCESS == result.getCode()){

            StoreChangeResult changeResult = result.getData();
            int id = changeResult.getPage_id();

            if (id==editorResult.getId()){
                // Clears and refills the existing list instead of assigning a new one, because the
                // adapter was constructed with this same list object and the click listeners read
                // this field; notifyDataSetChanged then redraws the section.
                editorRecommendBooks.clear();
                editorRecommendBooks.addAll(changeResult.getDetails());
                editorAdapter.notifyDataSetChanged();
                // Advances the counter only on success, so a failed request is retried with the
                // same page next time.
                editorPage++;

            }else if (id==newBookResult.getId()){
                newBookBooks.clear();
                newBookBooks.addAll(changeResult.getDetails());
                newBookAdapter.notifyDataSetChanged();
                newBookPage++;

            }else if (id==completeBookResult.getId()){
                completeBookBooks.clear();
                completeBookBooks.addAll(changeResult.getDetails());
                completeBookAdapter.notifyDataSetChanged();
                completeBookPage++;

            }else if (id==freeBookResult.getId()){
                freeBookBooks.clear();
                freeBookBooks.addAll(changeResult.getDetails());
                freeBookAdapter.notifyDataSetChanged();
                freeBookPage++;

            }else if (id==jxllResult.getId()){
                jxllBooks.clear();
                jxllBooks.addAll(changeResult.getDetails());
                jxllAdapter.notifyDataSetChanged();
                jxllPage++;

            }

        }

    }


}
