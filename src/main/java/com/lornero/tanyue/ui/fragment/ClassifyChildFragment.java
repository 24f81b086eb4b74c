/*
 * Shows a paged book list for one classification id, filtered by the type a subclass returns from
 * getClassifyType. LoadingBaseFragment runs initInjector, initViews, attaches the presenter and
 * then calls loadData, which sends id, type and page to the presenter; results are taken in
 * onStoreBooks and errors in onResult. Pull-to-refresh restarts at page 1, load-more asks for the
 * current page, and tapping a row opens BookDetailActivity for that book.
 */
package com.lornero.tanyue.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornero.tanyue.R;
import com.lornero.tanyue.adapter.StoreItemAdapter1;
import com.lornero.tanyue.bean.StoreBookInfo;
import com.lornero.tanyue.bean.request.ClassifyChildRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.callback.StoreBookContract;
import com.lornero.tanyue.presenter.ClassifyChildPresenter;
import com.lornero.tanyue.ui.activity.BookDetailActivity;
import com.lornero.tanyue.utils.ToastFactory;
import com.lornero.tanyue.utils.ErrorCodes;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public abstract class ClassifyChildFragment extends LoadingBaseFragment<ClassifyChildPresenter> implements StoreBookContract.StoreBookCallback {

    @BindView(R.id.book_list)
    RecyclerView bookList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    StoreItemAdapter1 adapter;
    int classifyId;
    /**
     * page is the next page to request: it starts at 1 and moves forward only after a successful,
     * non-empty reply.
     */
    int page = 1;
    /**
     * books is the same list the adapter was built with, so clearing or appending here changes the
     * rows shown after notifyDataSetChanged.
     */
    List<StoreBookInfo> books = new ArrayList<>();
    View emptyView;

    @Override
    protected void loadData() {
        ClassifyChildRequest request = new ClassifyChildRequest();
        request.setId(classifyId);
        request.setType(getClassifyType());
        request.setPage(page);
        presenter.loadClassifyChildren(request);
    }

    public abstract int getClassifyType();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classify_child;
    }

    @Override
    protected void initViews() {
        Bundle argu = getArguments();
        if(argu != null){
            // Without arguments classifyId stays 0 and is sent as such.
            classifyId = argu.getInt("classify_id");
        }
        bookList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        bookList.setLayoutManager(manager);
        adapter = new StoreItemAdapter1(books);
        bookList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BookDetailActivity.start(getActivity(), books.get(position).getBook_id());
            }
        });
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_page, null);
        // load the next page
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadData();
            }
        });
        // reload from the first page
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
    }

    @Override
    protected void initInjector() {
        DaggerAppComponent.builder().build().injectClassifyChildFragment(this);
    }

    @Override
    public void onResult(int code, String msg) {
        // Errors hide the shared loading indicator before handleError chooses the toast.
        hideLoading();
        handleError(code, msg);
    }

    @Override
    public void onStoreBooks(BaseResult<List<StoreBookInfo>> result) {
        if(result.getCode() == ErrorCodes.SUCCESS){
            // Page 1 means first load or refresh, so old rows are dropped and the refresh is
            // finished; any other page ends a load-more.
            if(page == 1){
                books.clear();
                refreshLayout.finishRefresh();
            }else{
                refreshLayout.finishLoadmore();
            }
            books.addAll(result.getData());
            adapter.setEmptyView(emptyView);
            adapter.notifyDataSetChanged();
            // For example, after pages 1 and 2 return books page is 3; if page 3 returns none,
            // page stays 3 and load-more is off until a refresh brings back books.
            if(result.getData().size() == 0){
                refreshLayout.setEnableLoadmore(false);
            }else{
                refreshLayout.setEnableLoadmore(true);
                page++;
            }
        }else{
            // A failed code leaves books and page unchanged and only shows the server message.
            ToastFactory.showShortToast(getActivity(), result.getMessage());
        }
    }
}
