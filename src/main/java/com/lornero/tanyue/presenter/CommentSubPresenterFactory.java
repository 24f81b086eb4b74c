package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

/**
 * Each call to b() or newInstance() builds a new CommentSubPresenter; nothing is cached.
 */
public final class CommentSubPresenterFactory implements a.a.b_2 {
    private final a.a_2<CommentSubPresenter> viewProvider;
    private final javax.a.a_2<ApiService> apiProvider;

    public CommentSubPresenterFactory(a.a_2<CommentSubPresenter> viewProvider, javax.a.a_2<ApiService> apiProvider) {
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

    public CommentSubPresenter newInstance() {
        // apiProvider.b() is called once for every presenter built.
        return a.a.c_2.a(
                viewProvider, new CommentSubPresenter(apiProvider.b()));
    }

    public static a.a.b_2<CommentSubPresenter> create(
            a.a_2<CommentSubPresenter> viewProvider, javax.a.a_2<ApiService> apiProvider) {
        return new CommentSubPresenterFactory(viewProvider, apiProvider);
    }
}
