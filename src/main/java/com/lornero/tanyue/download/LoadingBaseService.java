/*
 * Base for services that own a presenter. onCreate injects dependencies, attaches the service to
 * the presenter as its view, then runs initData; onDestroy detaches it.
 */
package com.lornero.tanyue.download;

import android.app.Service;

import com.lornero.tanyue.api.ResponseCallback;
import com.lornero.tanyue.api.ResultCallback;
import com.lornero.tanyue.callback.BasePresenter;

abstract public class LoadingBaseService<T extends BasePresenter> extends Service implements ResultCallback, ResponseCallback {

    protected T presenter;

    @Override
    public void onCreate() {
        super.onCreate();
        // Subclasses must set presenter here, because attachView on the next line dereferences it.
        injectDependencies();
        presenter.attachView(this);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    abstract protected void injectDependencies();

    abstract protected void initData();
}
