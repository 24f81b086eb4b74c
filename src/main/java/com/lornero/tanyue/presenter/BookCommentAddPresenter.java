/*
 * Posts a new book comment and hands the server's reply to the view. addComment passes the
 * ApiService call to the inherited subscribe with a RequestSubscriber, whose onSuccess forwards
 * the BaseResult to onCommentAdded.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.bean.request.BookCommentAddRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.CommentAddContract.CommentAddCallback;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;

/**
 * 添加评论
 */
public class BookCommentAddPresenter extends BasePresenter<CommentAddCallback> {

    /**
     * Not final and package-private. It is read on every addComment call, so it must be non-null
     * by then.
     */
    ApiService api;

    public BookCommentAddPresenter(ApiService api) {
        this.api = api;
    }

    /**
     * 添加评论
     **/
    public void addComment(BookCommentAddRequest request) {
        // Only onSuccess is overridden, so onCommentAdded is the one thing the view receives
        // from here.
        subscribe(api.addBookComment(request), new RequestSubscriber<BaseResult>() {

            @Override
            public void onSuccess(BaseResult json) {
                view.onCommentAdded(json);
            }
        });
    }
}
