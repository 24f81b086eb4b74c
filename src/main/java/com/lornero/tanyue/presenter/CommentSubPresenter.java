/*
 * Handles replies under a comment: loading them and posting a new one. Both methods pass their
 * ApiService call to the inherited subscribe with a RequestSubscriber. Each onSuccess forwards the
 * BaseResult to a different view callback. The two calls share no state and do not wait on each
 * other.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.bean.CommentInfo;
import com.lornero.tanyue.bean.request.CommentSubAddRequest;
import com.lornero.tanyue.bean.request.CommentSubRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.CommentContract.CommentCallback;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;

import java.util.List;

/**
 * 子评论
 */
public class CommentSubPresenter extends BasePresenter<CommentCallback> {

    ApiService api;

    public CommentSubPresenter(ApiService api) {
        this.api = api;
    }

    /**
     * 加载子评论
     **/
    public void loadSubComments(CommentSubRequest request) {
        subscribe(api.getCommentSub(request), new RequestSubscriber<BaseResult<List<CommentInfo>>>() {

            @Override
            public void onSuccess(BaseResult<List<CommentInfo>> json) {
                view.onCommentList(json);
            }
        });
    }

    /**
     * 添加子评论
     **/
    public void addSubComment(CommentSubAddRequest request) {
        // Posting does not reload the list. The view gets onCommentPosted, and a fresh list only
        // comes from another loadSubComments call.
        subscribe(api.addCommentSub(request), new RequestSubscriber<BaseResult>() {

            @Override
            public void onSuccess(BaseResult json) {
                view.onCommentPosted(json);
            }
        });
    }

}
