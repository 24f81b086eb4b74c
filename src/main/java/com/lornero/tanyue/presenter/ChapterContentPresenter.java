/*
 * Loads the text of one chapter and hands it to the chapter view, together with the ids it was
 * asked for. The ApiService call is run through the inherited subscribe with a RequestSubscriber.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.bean.request.ChapterContentRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.ChapterContentResult;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.ChapterContentContract.ChapterContentCallback;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;

/**
 * 章节内容
 */
public class ChapterContentPresenter extends BasePresenter<ChapterContentCallback> {

    ApiService api;

    public ChapterContentPresenter(ApiService api) {
        this.api = api;
    }

    //加载对应章节内容
    public void loadChapterContent(ChapterContentRequest request) {
        subscribe(api.getChapterContent(request), new RequestSubscriber<BaseResult<ChapterContentResult>>() {


            @Override
            public void onSuccess(BaseResult<ChapterContentResult> json) {
                // The ids are read from request when the reply arrives. Changing that object after
                // loadChapterContent returns therefore changes which ids the view gets.
                view.onChapterContent(json, request.getBook_id(), request.getChapter_id());

            }
        });
    }

}
