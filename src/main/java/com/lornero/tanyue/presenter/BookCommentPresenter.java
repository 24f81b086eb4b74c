/*
 * Loads the comments of a book and passes the reply to the comments view. loadComments subscribes
 * a RequestSubscriber to the ApiService call. On success it forwards the BaseResult wrapping a
 * BookCommentsResult to onComments without opening it.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.bean.request.BookCommentRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.BookCommentsResult;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.CommentsContract.CommentsCallback;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;

/**
 * 书籍评论
 */
public class BookCommentPresenter extends BasePresenter<CommentsCallback> {

    ApiService api;

    public BookCommentPresenter(ApiService api) {
        this.api = api;
    }

    /**
     * 加载书籍评论
     **/
    public void loadComments(BookCommentRequest request) {
        subscribe(api.getBookComments(request), new RequestSubscriber<BaseResult<BookCommentsResult>>() {

            @Override
            public void onSuccess(BaseResult<BookCommentsResult> json) {
                // view is whatever the inherited field holds when the reply arrives, not when
                // loadComments was called.
                view.onComments(json);
            }
        });
    }
}
