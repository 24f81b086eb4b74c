/*
 * Declares the view callback for comments: the listing arrives as a List of CommentInfo, and
 * posting a comment returns an untyped result.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.CommentInfo;
import com.lornero.tanyue.bean.result.BaseResult;

import java.util.List;

/**
 * 评论回调
 */
public interface CommentContract{

    interface CommentCallback extends BaseView {

        void onCommentList(BaseResult<List<CommentInfo>> result);

        void onCommentPosted(BaseResult result);
    }
}
