/*
 * Declares the view callback for a book's detail page, which receives detail, chapter, purchase,
 * shelving, sharing and download package results.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.BookDetailResult;
import com.lornero.tanyue.bean.result.BooksBuyResult;
import com.lornero.tanyue.bean.result.ChapterResult;
import com.lornero.tanyue.bean.result.DownloadPackageResult;

/**
 * 书详情回调
 */
public interface BookDetailContract {

    /**
     * onBookShelved and onShareUpdated take an untyped BaseResult, while the other four methods
     * carry typed payloads.
     */
    interface BookDetailCallback extends BaseView {

        void onBookDetail(BaseResult<BookDetailResult> result);

        void onChapter(BaseResult<ChapterResult> result);

        /**
         * Purchase results use BooksBuyResult, the same payload type that the book purchase
         * callback receives.
         */
        void onBooksBought(BaseResult<BooksBuyResult> result);

        void onBookShelved(BaseResult result);

        void onShareUpdated(BaseResult result);

        /**
         * Download package results share the DownloadPackageResult type with the book purchase
         * callback's onPackageDownload.
         */
        void onDownloadPackage(BaseResult<DownloadPackageResult> result);
    }
}
