package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

/**
 * Each call to b() or newInstance() builds a new ChapterContentPresenter; nothing is cached.
 */
public final class ChapterContentPresenterFactory implements a.a.b_2 {
    private final a.a_2<ChapterContentPresenter> viewProvider;
    private final javax.a.a_2<ApiService> apiProvider;

    public ChapterContentPresenterFactory(a.a_2<ChapterContentPresenter> viewProvider, javax.a.a_2<ApiService> apiProvider) {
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

    public ChapterContentPresenter newInstance() {
        // apiProvider.b() is called once for every presenter built.
        return a.a.c_2.a(
                viewProvider, new ChapterContentPresenter(apiProvider.b()));
    }

    public static a.a.b_2<ChapterContentPresenter> create(
            a.a_2<ChapterContentPresenter> viewProvider, javax.a.a_2<ApiService> apiProvider) {
        return new ChapterContentPresenterFactory(viewProvider, apiProvider);
    }
}
