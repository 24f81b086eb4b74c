package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

/**
 * Each call to b() or newInstance() builds a new BookCommentAddPresenter; nothing is cached.
 */
public final class BookCommentAddPresenterFactory implements a.a.b_2 {
    private final a.a_2<BookCommentAddPresenter> viewProvider;
    private final javax.a.a_2<ApiService> apiProvider;

    public BookCommentAddPresenterFactory(a.a_2<BookCommentAddPresenter> viewProvider, javax.a.a_2<ApiService> apiProvider) {
        // These null checks run only when assertions are enabled.
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object b() {
        return newInstance();
    }

    public BookCommentAddPresenter newInstance() {
        // apiProvider.b() is called once for every presenter built.
        return a.a.c_2.a(
                viewProvider, new BookCommentAddPresenter(apiProvider.b()));
    }

    public static a.a.b_2<BookCommentAddPresenter> create(
            a.a_2<BookCommentAddPresenter> viewProvider, javax.a.a_2<ApiService> apiProvider) {
        return new BookCommentAddPresenterFactory(viewProvider, apiProvider);
    }
}
