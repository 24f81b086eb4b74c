/*
 * Base for screens that load through an injected presenter: onCreate runs the subclass's injector,
 * attaches this activity as the presenter's view, then triggers the first load, and onDestroy
 * detaches it. Subclasses must assign presenter inside initInjector, because attachView is called
 * on it right away.
 */
package com.lornero.tanyue.ui.activity;

import android.os.Bundle;

import com.lornero.tanyue.api.ResponseCallback;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.utils.ToastFactory;

/**
 * Describe: 内部处理网络加载的Activity基类
 */
public abstract class LoadingBaseActivity<T extends BasePresenter>
        extends BaseActivity implements ResponseCallback {

    protected T presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInjector();
        presenter.attachView(this);
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    protected abstract void loadData();

    protected abstract void initInjector();

    /**
     * The two known error codes get fixed messages; any other code shows the given msg as is.
     */
    public void showErrorToast(int code, String msg) {
        switch (code) {
            case ErrorCodes.COMMON_HTTP_ERROR:
                ToastFactory.showShortToast(this, "通用错误");
                break;
            case ErrorCodes.NET_BREAK_OFF:
                ToastFactory.showShortToast(this, "网络已断开");
                break;
            default:
                ToastFactory.showShortToast(this, msg);
                break;
        }
    }
}
