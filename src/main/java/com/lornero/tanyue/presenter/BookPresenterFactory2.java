package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

/**
 * Each call to b() or newInstance() builds a new BookPresenter2; nothing is cached.
 */
public final class BookPresenterFactory2 implements a.a.b_2 {
    private final a.a_2<BookPresenter2> viewProvider;
    private final javax.a.a_2<ApiService> apiProvider;

    public BookPresenterFactory2(a.a_2<BookPresenter2> viewProvider, javax.a.a_2<ApiService> apiProvider) {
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

    public BookPresenter2 newInstance() {
        // apiProvider.b() is called once for every presenter built.
        return a.a.c_2.a(
                viewProvider, new BookPresenter2(apiProvider.b()));
    }

    public static a.a.b_2<BookPresenter2> create(
            a.a_2<BookPresenter2> viewProvider, javax.a.a_2<ApiService> apiProvider) {
        return new BookPresenterFactory2(viewProvider, apiProvider);
    }
}
