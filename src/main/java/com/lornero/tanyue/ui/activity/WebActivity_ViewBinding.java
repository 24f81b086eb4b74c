/*
 * Assigns WebActivity's title bar and WebView from the views under source, and clears both on
 * unbind; no listeners are set.
 */
package com.lornero.tanyue.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornero.tanyue.R;
import com.lornero.tanyue.view.CommonTitle;

public class WebActivity_ViewBinding implements Unbinder {

    private WebActivity target;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonTitle.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    /**
     * Throws on a second call, since the first one nulls target; after the first call both fields
     * are null.
     */
    @Override
    @CallSuper
    public void unbind() {
        WebActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.head = null;
        target.webview = null;
    }
}
