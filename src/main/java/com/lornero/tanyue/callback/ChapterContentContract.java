package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.ChapterContentResult;

/**
 * 章节内容回调
 */
public interface ChapterContentContract {

    /**
     * Along with the result, implementers receive the book and chapter ids of the request on every
     * call.
     */
    interface ChapterContentCallback extends BaseView {

        void onChapterContent(BaseResult<ChapterContentResult> result, int bookId, int chapterId);
    }
}
