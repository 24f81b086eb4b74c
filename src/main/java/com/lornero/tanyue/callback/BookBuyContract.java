package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.BookBuyTipResult;
import com.lornero.tanyue.bean.result.BooksBuyResult;
import com.lornero.tanyue.bean.result.ChapterContentResult;
import com.lornero.tanyue.bean.result.ChapterResult;
import com.lornero.tanyue.bean.result.DownloadPackageResult;

/**
 * 购买回调
 */
public interface BookBuyContract {

    /**
     * onBuyDone, onBookShelved and onBuyConfirm carry an untyped BaseResult, so implementers cannot
     * rely on a payload type in those three.
     */
    interface BookBuyCallback extends BaseView {

        void onPackageDownload(BaseResult<DownloadPackageResult> result);

        /**
         * chapterId is the requested chapter's id, passed along with the chapter content result.
         */
        void onChapterContent(BaseResult<ChapterContentResult> result, int chapterId);

        void onChapterList(BaseResult<ChapterResult> result);

        void onBooksBuy(BaseResult<BooksBuyResult> result);

        void onBuyDone(BaseResult result);

        void onBookShelved(BaseResult result);

        void onBuyTip(BaseResult<BookBuyTipResult> result);

        void onBuyConfirm(BaseResult result);
    }
}
