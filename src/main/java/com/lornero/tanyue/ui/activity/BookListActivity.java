/*
 * Shows the books of one book list, identified by the "book_list_id" intent extra. loadData sends
 * that id to the presenter with the loading overlay shown, and onBookList appends the returned
 * books and redraws the list. A non-success reply is passed to onResult, which hides the overlay
 * and shows an error toast. Tapping a book opens its detail page, and the title's right button
 * opens the home screen.
 */
package com.lornero.tanyue.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornero.tanyue.R;
import com.lornero.tanyue.adapter.BookListAdapter;
import com.lornero.tanyue.bean.BookListInfo;
import com.lornero.tanyue.bean.request.BookListRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.callback.BookListContract;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.presenter.BookListPresenter;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.view.CommonTitle;

import java.util.ArrayList;
import java.util.List;

public class BookListActivity extends LoadingBaseActivity<BookListPresenter> implements BookListContract.BookListCallback {
    @BindView(R.id.head)
    CommonTitle head;
    @BindView(R.id.book_list)
    RecyclerView bookList;
    List<BookListInfo> books = new ArrayList<>();
    BookListAdapter adapter;
    /**
     * loadData sends whatever this holds, so it stays null until initView has read the intent
     * extra.
     */
    String bookListId;
    View emptyView;

    @Override
    public void onResult(int code, String error) {
        hideLoading();
        showErrorToast(code, error);
    }

    @Override
    protected void loadData() {
        BookListRequest request = new BookListRequest();
        request.setBk_id(bookListId);
        showLoading();
        presenter.loadBookList(request);
    }

    @Override
    protected void initInjector() {
        DaggerAppComponent.builder()
                .build()
                .injectBookListActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_booklist;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // If the extra is absent this is null, and the request carries a null id.
        bookListId = getIntent().getStringExtra("book_list_id");
        head.setOnBackListener(new CommonTitle.OnBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
        head.setOnRightListener(new CommonTitle.OnRightListener() {
            @Override
            public void onRightClick() {
                // Unlike the back button, this does not finish the current screen.
                HomeActivity.start(BookListActivity.this);
            }
        });
        bookList.setLayoutManager(new LinearLayoutManager(this));
        bookList.setHasFixedSize(true);
        adapter = new BookListAdapter(books);
        bookList.setAdapter(adapter);
        emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_page,null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The book id is stored as a string and parsed here. For example, "42" opens
                // detail for 42, while a non-numeric id throws NumberFormatException.
                BookDetailActivity.start(BookListActivity.this, Integer.valueOf(books.get(position).getBook_id()));
            }
        });
    }

    @Override
    public void onBookList(BaseResult<List<BookListInfo>> baseResult) {
        hideLoading();
        if (ErrorCodes.SUCCESS == baseResult.getCode()) {
            // Rows are appended rather than replaced, so each successful reply adds to what is
            // already listed.
            books.addAll(baseResult.getData());
            adapter.setEmptyView(emptyView);
            adapter.notifyDataSetChanged();
        }else{
            // Sends failures through onResult, so the overlay is hidden and the error toast comes
            // from one place.
            onResult(baseResult.getCode(),baseResult.getMessage());
        }
    }
}
