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

/**
 * 基础fragment类
 */

public abstract class BaseFragment extends Fragment {
    private View rootView;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once per fragment instance, so initViews runs only once even if
        // onCreateView is called again.
        if(rootView == null){
            rootView = inflater.inflate(getLayoutId(),null);
            unbinder = ButterKnife.bind(this, rootView);
            initViews();
        } else if(unbinder == null){
            // Added again after onDetach: the kept view is bound again.
            unbinder = ButterKnife.bind(this, rootView);
        }
        // A reused view may still sit in its old container and must be detached before it is
        // returned, or adding it again fails.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if(parent != null){
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The unbinder is null if onCreateView never ran.
        if(unbinder != null){
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Fragment布局文件
     */
    protected abstract int getLayoutId();

    /**
     * 初始化界面
     */
    protected abstract void initViews();

}
