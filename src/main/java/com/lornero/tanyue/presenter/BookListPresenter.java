/*
 * Fetches the full book list and gives it to the book-list view. loadBookList subscribes a
 * RequestSubscriber to the ApiService call. Its onSuccess passes the BaseResult holding a List of
 * BookListInfo straight to onBookList.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.bean.BookListInfo;
import com.lornero.tanyue.bean.request.BookListRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.BookListContract.BookListCallback;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;

import java.util.List;

/**
 * 所有书籍
 */
public class BookListPresenter extends BasePresenter<BookListCallback> {

    ApiService api;

    public BookListPresenter(ApiService api) {
        this.api = api;
    }

    //加载书籍列表
    public void loadBookList(BookListRequest request) {
        // Each call starts a new request, and nothing here cancels earlier ones.
        subscribe(api.getBookLists(request), new RequestSubscriber<BaseResult<List<BookListInfo>>>() {

            @Override
            public void onSuccess(BaseResult<List<BookListInfo>> listBaseResult) {
                view.onBookList(listBaseResult);
            }
        });
    }

}
