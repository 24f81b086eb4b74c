package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

/**
 * Each call to b() or newInstance() builds a new ClassifyChildPresenter; nothing is cached.
 */
public final class ClassifyChildPresenterFactory implements a.a.b_2 {
    private final a.a_2<ClassifyChildPresenter> viewProvider;
    private final javax.a.a_2<ApiService> apiProvider;

    public ClassifyChildPresenterFactory(a.a_2<ClassifyChildPresenter> viewProvider, javax.a.a_2<ApiService> apiProvider) {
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

    public ClassifyChildPresenter newInstance() {
        // apiProvider.b() is called once for every presenter built.
        return a.a.c_2.a(
                viewProvider, new ClassifyChildPresenter(apiProvider.b()));
    }

    public static a.a.b_2<ClassifyChildPresenter> create(
            a.a_2<ClassifyChildPresenter> viewProvider, javax.a.a_2<ApiService> apiProvider) {
        return new ClassifyChildPresenterFactory(viewProvider, apiProvider);
    }
}
