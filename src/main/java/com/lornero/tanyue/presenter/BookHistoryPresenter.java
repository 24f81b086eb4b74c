/*
 * Serves the browsing-history screen with three independent server calls: loading the history
 * list, adding a book to the shelf and clearing the history. Each method passes its ApiService
 * call to the inherited subscribe with its own RequestSubscriber, which forwards the BaseResult to
 * a separate view callback. No state is shared between the methods, and nothing here orders the
 * three calls or their replies.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.bean.request.BaseRequest;
import com.lornero.tanyue.bean.request.BookAddRequest;
import com.lornero.tanyue.bean.request.BookHistoryRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.BookHistoryResult;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.BookHistoryContract.BookHistoryCallback;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;

import java.util.ArrayList;

/**
 * 浏览过的书籍
 */
public class BookHistoryPresenter extends BasePresenter<BookHistoryCallback> {

    ApiService api;

    public BookHistoryPresenter(ApiService api) {
        this.api = api;
    }

    //加载书籍浏览记录
    public void loadHistory(BookHistoryRequest request) {
        // The list comes back as an ArrayList of BookHistoryResult inside the BaseResult and
        // reaches onBookHistory unchanged.
        subscribe(api.getBookHistory(request), new RequestSubscriber<BaseResult<ArrayList<BookHistoryResult>>>() {
            @Override
            public void onSuccess(BaseResult<ArrayList<BookHistoryResult>> baseResult) {
                view.onBookHistory(baseResult);

            }

        });
    }

    //加入书架
    public void addBook(BookAddRequest request) {
        // This request goes to api.addBook and reports through onBookShelved.
        subscribe(api.addBook(request), new RequestSubscriber<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                view.onBookShelved(baseResult);

            }

        });
    }

    //删除浏览记录
    public void deleteHistory(BaseRequest request) {
        // Takes a plain BaseRequest. The call made is clearBookHistory, and success is reported
        // through onHistoryRemoved.
        subscribe(api.clearBookHistory(request), new RequestSubscriber<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                view.onHistoryRemoved(baseResult);

            }

        });
    }

}
