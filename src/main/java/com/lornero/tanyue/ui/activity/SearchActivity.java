/*
 * Search entry page: it lists saved past searches, fetches a grid of hot-search books from the
 * presenter, and passes a typed keyword on to SearchResultActivity. initView shows the history at
 * once, and loadData asks for hot searches, which arrive in onSearchRecommend. Failures reach
 * onResult and show a toast. One onViewClicked handles back, search and clear-history by view id.
 */
package com.lornero.tanyue.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornero.tanyue.R;
import com.lornero.tanyue.adapter.RecommendAdapter;
import com.lornero.tanyue.adapter.SearchListAdapter;
import com.lornero.tanyue.bean.SearchHistory;
import com.lornero.tanyue.bean.request.BaseRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.SearchRecomandResult;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.callback.SearchRecommendContract.SearchRecommendCallback;
import com.lornero.tanyue.presenter.SearchRecommendPresenter;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.utils.ParseUtils;
import com.lornero.tanyue.utils.SharePreferenceUtil;
import com.lornero.tanyue.utils.ToastFactory;
import com.lornero.tanyue.view.NoScrollGridView;
import com.lornero.tanyue.view.SearchView;

import java.util.List;

public class SearchActivity extends LoadingBaseActivity<SearchRecommendPresenter> implements
        SearchRecommendCallback {

    @BindView(R.id.searchview)
    SearchView searchview;
    @BindView(R.id.search)
    Button search;
    @BindView(R.id.search_recomands)
    NoScrollGridView searchRecomands;
    @BindView(R.id.search_list)
    RecyclerView searchList;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.search_history)
    LinearLayout searchHistory;

    /**
     * Kept as a field so the grid's click listener reads the list from the latest reply.
     */
    List<SearchRecomandResult> recomandResults;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        loadSearchHistory();
    }

    /**
     * Hides the history block when there is no record, no list or an empty list; otherwise it
     * shows the entries in a vertical list whose taps search that entry again.
     */
    private void loadSearchHistory() {
        final SearchHistory history = ParseUtils.getSearchHistory(this);
        if (history == null || history.getList() == null || history.getList().size() == 0) {
            searchHistory.setVisibility(View.GONE);
        } else {
            searchList.setHasFixedSize(true);
            searchList.setLayoutManager(new LinearLayoutManager(this));
            // A new adapter is made on each call, so calling again rebuilds the list from the
            // stored history.
            SearchListAdapter adapter = new SearchListAdapter(history.getList());
            searchList.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                    SearchResultActivity.start(SearchActivity.this,
                            history.getList().get(position));
                }
            });
        }
    }

    @Override
    public void onResult(int code, String message) {
        // The loading indicator is hidden before the error toast so it does not stay up after a
        // failed request.
        hideLoading();
        showErrorToast(code, message);
    }

    @Override
    protected void loadData() {
        // The hot-search request carries nothing beyond a plain BaseRequest.
        BaseRequest request = new BaseRequest();
        presenter.loadSearchRecommend(request);
    }

    @Override
    protected void initInjector() {
        DaggerAppComponent.builder().build().injectSearchActivity(this);
    }

    @Override
    public void onSearchRecommend(BaseResult<List<SearchRecomandResult>> result) {
        // Any other code leaves the grid as it was.
        if (result.getCode() == ErrorCodes.SUCCESS) {
            recomandResults = result.getData();
            RecommendAdapter adapter = new RecommendAdapter(this, recomandResults);
            searchRecomands.setAdapter(adapter);
            searchRecomands.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Logs the hot-search tap, then opens the book and closes this page, so back
                    // skips the search screen.
                    com.baidu.mobstat.StatService.onEvent(SearchActivity.this, "search_book", "hot_search");
                    BookDetailActivity
                            .start(SearchActivity.this, recomandResults.get(position).getBook_id());
                    finish();
                }
            });
        }
    }

    @OnClick({R.id.back, R.id.search, R.id.clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                // Surrounding spaces are trimmed, so a keyword of only spaces counts as empty and
                // brings up the title-or-author prompt.
                String key = searchview.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    ToastFactory.showShortToast(this, "请输入书名或作者");
                } else {
                    SearchResultActivity.start(this, key);
                }
                break;
            case R.id.clear_history:
                // Clears the stored history, then reruns loadSearchHistory, which hides the block
                // once ParseUtils finds no entries.
                SharePreferenceUtil.getInstance(this).clearString("search_history");
                loadSearchHistory();
                break;
        }
    }
}
