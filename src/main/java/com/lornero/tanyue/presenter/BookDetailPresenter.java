/*
 * Sends the book detail screen's network requests and reports each success to the attached
 * BookDetailCallback. Every method hands an ApiService call to BasePresenter.subscribe with a
 * RequestSubscriber whose onSuccess forwards the BaseResult unchanged. Failures take whatever path
 * RequestSubscriber has by default. Calls are independent, so their results may reach the view in
 * any order.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.bean.request.BookAddRequest;
import com.lornero.tanyue.bean.request.BookDetailRequest;
import com.lornero.tanyue.bean.request.BooksBuyRequest;
import com.lornero.tanyue.bean.request.ChapterRequest;
import com.lornero.tanyue.bean.request.DownloadPackageRequest;
import com.lornero.tanyue.bean.request.ShareUpdateRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.BookDetailResult;
import com.lornero.tanyue.bean.result.BooksBuyResult;
import com.lornero.tanyue.bean.result.ChapterResult;
import com.lornero.tanyue.bean.result.DownloadPackageResult;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.BookDetailContract.BookDetailCallback;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;

/**
 * 书籍详细信息
 * 执行网络请求，获取书籍信息、书籍目录、加入书架、书籍分享、分享下载、购买书籍
 */
public class BookDetailPresenter extends BasePresenter<BookDetailCallback> {

    /**
     * Shared by all six requests below and set only by the constructor.
     */
    ApiService api;

    /**
     * api is taken as given and used by every request; it is not checked for null here.
     */
    public BookDetailPresenter(ApiService api) {
        this.api = api;
    }

    //加载书籍详细信息
    public void loadBookDetail(BookDetailRequest request) {
        // Each method maps one ApiService call to one BookDetailCallback method. The BaseResult is
        // passed through untouched, and only the success path is overridden.
        subscribe(api.getBookDetail(request), new RequestSubscriber<BaseResult<BookDetailResult>>() {
            @Override
            public void onSuccess(BaseResult<BookDetailResult> baseResult) {
                // view is read when the response arrives, not when the request starts, so the
                // callback reaches whatever view is held at that time.
                view.onBookDetail(baseResult);

            }
        });
    }

    //加载书籍章节
    public void loadChapter(ChapterRequest request) {
        // Chapter data arrives separately from the detail, so the two may reach the view in either
        // order.
        subscribe(api.getChapters(request), new RequestSubscriber<BaseResult<ChapterResult>>() {
            @Override
            public void onSuccess(BaseResult<ChapterResult> baseResult) {
                view.onChapter(baseResult);

            }
        });
    }

    //加入书架
    public void addBook(BookAddRequest request) {
        // The shelf call returns an untyped BaseResult, so the view gets no payload beyond the
        // wrapper.
        subscribe(api.addBook(request), new RequestSubscriber<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                // The view learns the shelf outcome only from the wrapper's code and message.
                view.onBookShelved(baseResult);

            }
        });
    }

    //书籍分享
    public void updateShare(ShareUpdateRequest request) {
        // The share update also returns an untyped BaseResult.
        subscribe(api.updateShare(request), new RequestSubscriber<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                view.onShareUpdated(baseResult);

            }
        });
    }

    //分享下载规则
    public void downloadPackage(DownloadPackageRequest request) {
        // The rule fetched here is a DownloadPackageResult, handed to onDownloadPackage.
        subscribe(api.getDownloadPackageRule(request), new RequestSubscriber<BaseResult<DownloadPackageResult>>() {
            @Override
            public void onSuccess(BaseResult<DownloadPackageResult> baseResult) {
                // The package rule goes to the view untouched; nothing is stored in the presenter.
                view.onDownloadPackage(baseResult);

            }
        });
    }

    //购买书籍
    public void buyBooks(BooksBuyRequest request) {
        // The purchase outcome comes back as a BooksBuyResult inside the wrapper.
        subscribe(api.buyBooks(request), new RequestSubscriber<BaseResult<BooksBuyResult>>() {
            @Override
            public void onSuccess(BaseResult<BooksBuyResult> baseResult) {
                // The purchased chapter range arrives as start_chapter and end_chapter inside the
                // wrapper's data.
                view.onBooksBought(baseResult);

            }
        });
    }
}
