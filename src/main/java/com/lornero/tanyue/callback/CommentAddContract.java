/*
 * Declares the view side of adding a comment, with BaseView supplying the shared view methods.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.BaseResult;

public interface CommentAddContract {

    /**
     * This single callback carries an untyped result, so the contract does not fix the payload
     * type.
     */
    interface CommentAddCallback extends BaseView {

        void onCommentAdded(BaseResult result);
    }
}
