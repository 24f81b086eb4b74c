/*
 * Base for fragments that own a presenter and load data once their views exist. The first
 * onCreateView inflates the layout, binds views, then runs initInjector, initViews, presenter
 * attach and loadData in that order; later calls reuse the kept view and only rebind after
 * onDetach. onDetach unbinds views, unsubscribes Rx subscriptions collected through
 * addSubscription and detaches the presenter. Loading state is broadcast over RxBus, and
 * handleError turns error codes into toasts.
 */
package com.lornero.tanyue.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lornero.tanyue.api.ResponseCallback;
import com.lornero.tanyue.api.ResultCallback;
import com.lornero.tanyue.bus.RxBus;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.utils.ToastFactory;
import com.lornero.tanyue.utils.ErrorCodes;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 处理带有加载框的fragment基类
 *
 */

public abstract class LoadingBaseFragment<P extends BasePresenter> extends Fragment implements ResultCallback, ResponseCallback {

    private View rootView;
    private Unbinder unbinder;
    protected P presenter;
    private CompositeSubscription subscriptions;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(rootView == null){
            rootView = inflater.inflate(getLayoutId(),null);
            unbinder = ButterKnife.bind(this, rootView);
            // Injection must precede initViews and attachView, because presenter is null until a
            // subclass's initInjector fills it; if it stays null the attach steps are skipped.
            initInjector();
            initViews();
            if(presenter != null){
                presenter.attachView(this);
            }
            // loadData runs only on first creation, so reusing the kept view does not refetch.
            loadData();
        } else if(unbinder == null){
            // Added again after onDetach: the kept view is bound again and the presenter
            // reattached.
            unbinder = ButterKnife.bind(this, rootView);
            if(presenter != null){
                presenter.attachView(this);
            }
        }
        // The kept view may still sit in its old container, and a View with a parent cannot be
        // added again, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if(parent != null){
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * 初始化数据的加载
     */
    protected abstract void loadData();

    @Override
    public void addSubscription(Subscription subscription) {
        // The subscription holder is created on the first subscription passed to addSubscription.
        if(subscriptions == null){
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    /**
     * Fragment布局文件
     */
    protected abstract int getLayoutId();

    /**
     * 初始化界面
     */
    protected abstract void initViews();

    /**
     * 初始化Dagger注入
     */
    protected abstract void initInjector();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(unbinder != null){
            unbinder.unbind();
            unbinder = null;
        }
        // subscriptions is set to null afterwards so a later addSubscription starts a new
        // CompositeSubscription; an unsubscribed one would immediately unsubscribe anything added
        // to it.
        if(subscriptions != null && subscriptions.hasSubscriptions()){
            subscriptions.unsubscribe();
        }
        subscriptions = null;
        if(presenter != null){
            presenter.detachView();
        }
    }

    /**
     * 显示加载框
     */
    public void showLoading(){
        // showLoading and hideLoading share event code 1003 on RxBus, differing only in the true
        // or false payload.
        RxBus.getInstance().postEvent(1003, true);
    }

    /**
     * 隐藏加载框
     */
    public void hideLoading(){
        RxBus.getInstance().postEvent(1003, false);
    }

    /**
     * 处理错误
     * @param code 错误码
     * @param msg 错误信息
     */
    public void handleError(int code, String msg){
        switch (code){
            case ErrorCodes.COMMON_HTTP_ERROR:
                ToastFactory.showShortToast(getActivity(), "通用错误");
                break;
            case ErrorCodes.NET_BREAK_OFF:
                ToastFactory.showShortToast(getActivity(), "网络已断开");
                break;
            // SESSION_INVALID is matched but shows no toast, unlike every other code.
            case ErrorCodes.SESSION_INVALID:

                break;
            default:
                ToastFactory.showShortToast(getActivity(), msg);
                break;
        }
    }
}
