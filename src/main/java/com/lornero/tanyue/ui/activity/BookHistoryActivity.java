/*
 * Shows the signed-in user's reading history as a list that grows one server page at a time, and
 * lets the user open a book's detail page, add a listed book to the shelf, or clear the whole
 * history. loadData builds a request from the current session and the page counter and passes it
 * to the presenter. Replies come back through the callbacks implemented here: onBookHistory,
 * onBookShelved, onHistoryRemoved, and onResult for failures. The histories list is changed in
 * place and then redrawn with notifyDataSetChanged. page advances only after a successful,
 * non-empty page. selectedPosition ties an add-to-shelf tap to its reply.
 */
package com.lornero.tanyue.ui.activity;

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
import com.lornero.tanyue.adapter.BookHistoryAdapter;
import com.lornero.tanyue.bean.request.BaseRequest;
import com.lornero.tanyue.bean.request.BookAddRequest;
import com.lornero.tanyue.bean.request.BookHistoryRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.BookHistoryResult;
import com.lornero.tanyue.bus.RxBus;
import com.lornero.tanyue.callback.BookHistoryContract;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.presenter.BookHistoryPresenter;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.utils.ToastFactory;
import com.lornero.tanyue.utils.Utils;
import com.lornero.tanyue.view.CommonTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;

public class BookHistoryActivity extends LoadingBaseActivity<BookHistoryPresenter> implements BookHistoryContract.BookHistoryCallback {

    @BindView(R.id.head)
    CommonTitle head;
    @BindView(R.id.history_list)
    RecyclerView historyList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    BookHistoryAdapter adapter;
    ArrayList<BookHistoryResult> histories;
    /**
     * Next page to request. On page 1 loadData shows the loading overlay; later pages rely on the
     * load-more footer instead.
     */
    private int page = 1;
    /**
     * Row whose add request is in flight. onBookShelved reads it back to mark that entry,
     * because the reply holds only a status.
     */
    private int selectedPosition;
    /**
     * Inflated once in initView, but only handed to the adapter after a successful reply. This
     * keeps the placeholder from appearing while the first load is still running.
     */
    View emptyView;

    /**
     * Failure path for all requests. It finishes load-more too, so a failed page fetch does not
     * leave the footer spinning.
     */
    @Override
    public void onResult(int code, String error) {
        hideLoading();
        refreshLayout.finishLoadmore();
        showErrorToast(code, error);
    }

    @Override
    protected void loadData() {
        UserSession userSession = Utils.getCurrentUser();
        // With no session no request is sent, and no loading overlay or footer state changes.
        if (userSession != null){
            BookHistoryRequest request = new BookHistoryRequest();
            request.setUid(userSession.getUserId());
            request.setToken(userSession.getSession());
            request.setPage(page);
            if (page == 1) {
                showLoading();
            }
            presenter.loadHistory(request);
        }
    }

    @Override
    protected void initInjector() {
        DaggerAppComponent.builder()
                .build()
                .injectBookHistoryActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bookhistory;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Pull-to-refresh is off. The list only grows through load-more, which calls loadData with
        // the current page.
        refreshLayout.setEnableRefresh(false);
        // Loads the next page of history
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        head.setOnBackListener(new CommonTitle.OnBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
        // Clears the whole history for this uid and token. The reply arrives in onHistoryRemoved.
        head.setOnRightListener(new CommonTitle.OnRightListener() {
            @Override
            public void onRightClick() {
                UserSession userSession = Utils.getCurrentUser();
                if (userSession != null) {
                    BaseRequest request = new BaseRequest();
                    request.setUid(userSession.getUserId());
                    request.setToken(userSession.getSession());
                    showLoading();
                    presenter.deleteHistory(request);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        historyList.setLayoutManager(manager);
        histories = new ArrayList<>();
        // The adapter is never rebuilt. Every later change goes through the histories list and
        // then a notifyDataSetChanged call.
        adapter = new BookHistoryAdapter(histories);
        adapter.openLoadAnimation();
        emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_page,null);
        historyList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                StatService.onEvent(BookHistoryActivity.this, "bookhistory_page", "add_shelf");
                // The position is saved before the request is sent. Tapping another row before the
                // reply arrives replaces it.
                selectedPosition = position;
                BookAddRequest request = new BookAddRequest();
                request.setBook_id(histories.get(position).getBook_id());
                presenter.addBook(request);
                return false;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BookDetailActivity.start(BookHistoryActivity.this, histories.get(position).getBook_id());
            }
        });
    }

    /**
     * Example: page is 1 and the reply holds 10 items, so they are appended, page becomes 2 and
     * load-more stays on. If the next reply is empty, load-more is switched off and page stays at
     * 2. On a non-success code only a toast is shown and page is unchanged, so the next load-more
     * asks for the same page again.
     */
    @Override
    public void onBookHistory(BaseResult<ArrayList<BookHistoryResult>> baseResult) {
        hideLoading();
        refreshLayout.finishLoadmore();
        if (baseResult.getCode() == ErrorCodes.SUCCESS) {
            if (baseResult.getData() != null) {
                histories.addAll(baseResult.getData());
            }
            // Set on every success, but it only shows while histories is empty.
            adapter.setEmptyView(emptyView);
            adapter.notifyDataSetChanged();
            // A null list and an empty list are treated the same: both mean there are no more
            // pages.
            if (baseResult.getData() == null || baseResult.getData().size() == 0) {
                refreshLayout.setEnableLoadmore(false);
            } else {
                page++;
                refreshLayout.setEnableLoadmore(true);
            }
        } else {
            ToastFactory.showShortToast(this, baseResult.getMessage());
        }
    }

    /**
     * Reply to the request sent from a row's child click. On 200 it marks the row at
     * selectedPosition as on the book list, redraws it and has the shelf reload.
     */
    @Override
    public void onBookShelved(BaseResult baseResult) {
        hideLoading();
        if (baseResult.getCode() == ErrorCodes.SUCCESS) {
            ToastFactory.showShortToast(this, "加入书架成功");
            RxBus.getInstance().postEvent(1005, true);
            // Marks the row locally rather than reloading the history, because the reply carries
            // only a status.
            histories.get(selectedPosition).setIs_on_booklist(1);
            adapter.notifyDataSetChanged();
        } else {
            ToastFactory.showShortToast(this, baseResult.getMessage());
        }
    }

    @Override
    public void onHistoryRemoved(BaseResult baseResult) {
        hideLoading();
        if (baseResult.getCode() == ErrorCodes.SUCCESS) {
            ToastFactory.showShortToast(this, "清除历史记录成功");
            // The list is emptied in place, so the adapter shows the empty view if an earlier
            // successful load attached it.
            histories.clear();
            adapter.notifyDataSetChanged();
        } else {
            ToastFactory.showShortToast(this, baseResult.getMessage());
        }
    }
}
