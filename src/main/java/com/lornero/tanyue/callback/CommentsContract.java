/*
 * Declares the view callback that receives a book's comments as one BookCommentsResult inside a
 * BaseResult.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.BookCommentsResult;

/**
 * 留言回调
 */
public interface CommentsContract {

    interface CommentsCallback extends BaseView {

        void onComments(BaseResult<BookCommentsResult> result);
    }
}
