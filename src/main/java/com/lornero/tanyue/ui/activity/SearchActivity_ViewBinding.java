/*
 * Binds SearchActivity's view fields to views found by id under a root, and wires the back, search
 * and clear-history views to onViewClicked. Each click passes the clicked view, so the activity
 * can switch on its id. Each clickable view is kept in its own field so unbind can remove its
 * listener. unbind also nulls the activity's fields and refuses a second call.
 */
package com.lornero.tanyue.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornero.tanyue.R;
import com.lornero.tanyue.view.NoScrollGridView;
import com.lornero.tanyue.view.SearchView;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * Held only to detach listeners in unbind; clear_history has no field on the activity, so
     * viewClearHistory is the only reference to that view.
     */
    private View viewSearch;
    private View viewBack;
    private View viewClearHistory;

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SearchView.class);
        // findRequiredView followed by castView is used here instead of the typed lookup because
        // the same view both fills a field and gets a listener.
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", Button.class);
        viewSearch = view;
        // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double
        // tap does not run the search twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.searchRecomands = Utils.findRequiredViewAsType(source, R.id.search_recomands, "field 'searchRecomands'", NoScrollGridView.class);
        target.searchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", RecyclerView.class);
        target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Only a listener is attached here; the description names the method alone because no
        // field receives this view.
        view = Utils.findRequiredView(source, R.id.clear_history, "method 'onViewClicked'");
        viewClearHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchview = null;
        target.search = null;
        target.searchRecomands = null;
        target.searchList = null;
        target.searchHistory = null;
        target.back = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks into the activity.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewClearHistory.setOnClickListener(null);
        viewClearHistory = null;
    }
}
