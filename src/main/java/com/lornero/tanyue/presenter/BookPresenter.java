/*
 * Drives the book reading and purchase screens: loading chapter lists and chapter text, fetching
 * download-package and purchase-tip data, buying chapters or books, adding a book to the shelf,
 * and reporting reading. Every method follows one path. An ApiService call built from the given
 * request goes to the inherited subscribe with a RequestSubscriber, and that subscriber's
 * onSuccess passes the BaseResult to a matching BookBuyCallback method. The methods share only the
 * api field and the inherited view, and nothing in this class orders the calls.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.bean.request.BookAddRequest;
import com.lornero.tanyue.bean.request.BookBuyTipRequest;
import com.lornero.tanyue.bean.request.BooksBuyRequest;
import com.lornero.tanyue.bean.request.BuyOneBookRequest;
import com.lornero.tanyue.bean.request.BuyOneChapterRequest;
import com.lornero.tanyue.bean.request.ChapterContentRequest;
import com.lornero.tanyue.bean.request.ChapterRequest;
import com.lornero.tanyue.bean.request.DownloadPackageRequest;
import com.lornero.tanyue.bean.request.ReportRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.BookBuyTipResult;
import com.lornero.tanyue.bean.result.BooksBuyResult;
import com.lornero.tanyue.bean.result.ChapterContentResult;
import com.lornero.tanyue.bean.result.ChapterResult;
import com.lornero.tanyue.bean.result.DownloadPackageResult;
import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.BookBuyContract;

public class BookPresenter extends BasePresenter<BookBuyContract.BookBuyCallback> {
    /**
     * Service used by every request method below; assigned once in the constructor.
     */
    ApiService api;

    public void loadChapters(ChapterRequest request) {
        subscribe(api.getChapters(request), new RequestSubscriber<BaseResult<ChapterResult>>() {
            @Override
            public void onSuccess(BaseResult<ChapterResult> result) {
                view.onChapterList(result);
            }
        });
    }

    /**
     * The request is final because the anonymous subscriber reads it later. getChapter_id runs
     * when the reply arrives, not when the call is made, so changing the request's chapter id in
     * between changes the id handed to the view.
     */
    public void loadChapterContent(final ChapterContentRequest request) {
        subscribe(api.getChapterContent(request), new RequestSubscriber<BaseResult<ChapterContentResult>>() {
            @Override
            public void onSuccess(BaseResult<ChapterContentResult> result) {
                // The view receives both the content and the chapter id it was requested for.
                view.onChapterContent(result, request.getChapter_id());
            }
        });
    }

    public void downloadPackage(DownloadPackageRequest request) {
        subscribe(api.getDownloadPackageRule(request), new RequestSubscriber<BaseResult<DownloadPackageResult>>() {
            @Override
            public void onSuccess(BaseResult<DownloadPackageResult> result) {
                view.onPackageDownload(result);
            }
        });
    }

    public void buyBooks(BooksBuyRequest request) {
        subscribe(api.buyBooks(request), new RequestSubscriber<BaseResult<BooksBuyResult>>() {
            @Override
            public void onSuccess(BaseResult<BooksBuyResult> result) {
                view.onBooksBuy(result);
            }
        });
    }

    /**
     * Each purchase kind reaches its own view method: one chapter goes to onBuyDone, one book to
     * onBuyConfirm, and several books to onBooksBuy.
     */
    public void buyOneChapter(BuyOneChapterRequest request){
        subscribe(api.buyChapter(request), new RequestSubscriber<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                view.onBuyDone(result);
            }
        });
    }

    public void addBook(BookAddRequest request){
        subscribe(api.addBook(request), new RequestSubscriber<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                view.onBookShelved(result);
            }
        });
    }

    /**
     * The reply is not forwarded. This plain RequestSubscriber has no onSuccess override here, so
     * this method never calls the view.
     */
    public void report(ReportRequest request){
        subscribe(api.reportRead(request), new RequestSubscriber());
    }

    public void loadBuyTip(BookBuyTipRequest request){
        subscribe(api.getBookBuyTip(request), new RequestSubscriber<BaseResult<BookBuyTipResult>>() {
            @Override
            public void onSuccess(BaseResult<BookBuyTipResult> result) {
                view.onBuyTip(result);
            }
        });
    }

    public void buyOneBook(BuyOneBookRequest request){
        subscribe(api.buySingleBook(request), new RequestSubscriber<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                view.onBuyConfirm(result);
            }
        });
    }

    /**
     * The only constructor, so a presenter cannot be built without an ApiService; the factory
     * supplies it.
     */
    public BookPresenter(ApiService apiService) {
        api = apiService;
    }

}
