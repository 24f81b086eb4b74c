/*
 * Shows paged search results for one keyword, which start passes in as an extra, and lets the user
 * search again or page further by pulling up. loadData sends the keyword with the current page.
 * onSearch appends the reply, advances page, and switches load-more on or off from the reply's
 * total. page is the shared cursor: 1 means a fresh search whose reply replaces the list, and
 * higher values mean load-more.
 */
package com.lornero.tanyue.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornero.tanyue.R;
import com.lornero.tanyue.adapter.StoreItemAdapter1;
import com.lornero.tanyue.bean.StoreBookInfo;
import com.lornero.tanyue.bean.request.SearchBookRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.SearchResult;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.callback.SearchContract.SearchCallback;
import com.lornero.tanyue.presenter.SearchBookPresenter;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.utils.ParseUtils;
import com.lornero.tanyue.utils.ToastFactory;
import com.lornero.tanyue.utils.Utils;
import com.lornero.tanyue.view.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends LoadingBaseActivity<SearchBookPresenter> implements
        SearchCallback {
    @BindView(R.id.searchview)
    SearchView searchview;
    @BindView(R.id.search)
    Button search;
    @BindView(R.id.search_result)
    RecyclerView searchResult;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.back)
    RelativeLayout back;

    String keyword;
    /**
     * Next page to request; onSearch increments it after each successful page that is not the
     * last.
     */
    int page = 1;
    StoreItemAdapter1 resultAdapter;
    /**
     * The same list instance is handed to resultAdapter in initView, so it is only ever cleared or
     * appended to.
     */
    List<StoreBookInfo> books = new ArrayList<>();

    @Override
    public void onResult(int code, String message) {
        hideLoading();
        // Ends a load-more in progress so the footer does not keep spinning after an error.
        refreshLayout.finishLoadmore();
        showErrorToast(code, message);
    }

    @Override
    public void onSearch(BaseResult<SearchResult> result) {
        hideLoading();
        if (result.getCode() == ErrorCodes.SUCCESS) {
            // A first page replaces the old results; later pages are appended.
            if (page == 1) {
                books.clear();
            }
            refreshLayout.finishLoadmore();
            books.addAll(result.getData().getData());
            resultAdapter.notifyDataSetChanged();
            // total is compared with the page number, so it serves as a page count: with total 3,
            // the replies to pages 1 and 2 leave load-more on, and the reply to page 3 turns it
            // off.
            if (page < result.getData().getTotal()) {
                page++;
                refreshLayout.setEnableLoadmore(true);
            } else {
                refreshLayout.setEnableLoadmore(false);
            }
        } else {
            onResult(result.getCode(), result.getMessage());
        }
    }

    @Override
    protected void loadData() {
        com.baidu.mobstat.StatService.onEvent(SearchResultActivity.this, "search_book", "keywords");
        SearchBookRequest request = new SearchBookRequest();
        request.setKeywords(keyword);

        // Closes the keyboard, which may still be up after typing a new keyword.
        Utils.hideSoftInputFromWindow(this);

        // The full-screen loading view appears for a fresh search only; load-more relies on the
        // refresh footer instead.
        if (page == 1) {
            showLoading();
        }
        request.setPage(page);
        presenter.searchBook(request);

        // The keyword is saved to history on every call, load-more included.
        ParseUtils.saveSearchHistory(this, keyword);
    }

    @Override
    protected void initInjector() {
        DaggerAppComponent.builder().build().injectSearchResultActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Pull-down is off; the layout is used only for pull-up paging.
        refreshLayout.setEnableRefresh(false);
        keyword = getIntent().getStringExtra("search_key");
        searchview.setText(keyword);
        searchResult.setHasFixedSize(true);
        searchResult.setNestedScrollingEnabled(false);
        resultAdapter = new StoreItemAdapter1(books);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        searchResult.setLayoutManager(manager);
        searchResult.setAdapter(resultAdapter);
        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BookDetailActivity.start(SearchResultActivity.this, books.get(position).getBook_id());
            }
        });

        refreshLayout.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Requests the current page, which onSearch has already advanced.
                loadData();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The key is read back in initView under the same extra name.
     */
    public static void start(Context context, String key){
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("search_key", key);
        context.startActivity(intent);
    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        keyword = searchview.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastFactory.showShortToast(this, "请输入书名或作者");
        } else {
            // A new search restarts from page 1 so that onSearch clears the old results.
            page = 1;
            loadData();
        }
    }
}
