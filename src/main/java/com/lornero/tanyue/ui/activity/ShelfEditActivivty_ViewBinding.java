/*
 * Binds ShelfEditActivivty's five view fields from the source view in the Butter Knife way.
 * select_all and bottom_delete also get debounced click listeners that call onViewClicked, and
 * their views are kept so unbind can remove those listeners. unbind nulls every field and throws
 * if called twice.
 */
package com.lornero.tanyue.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornero.tanyue.R;
import com.lornero.tanyue.view.CommonTitle;

public class ShelfEditActivivty_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null means the bindings are already cleared.
     */
    private ShelfEditActivivty target;

    private View selectAllView;
    private View bottomDeleteView;

    @UiThread
    public ShelfEditActivivty_ViewBinding(final ShelfEditActivivty target, View source) {
        this.target = target;

        View view;
        // Required lookups fail when an id is missing, and the message names the field.
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonTitle.class);
        target.bookList = Utils.findRequiredViewAsType(source, R.id.book_list, "field 'bookList'", RecyclerView.class);
        // bottomCheck gets no click binding here; the activity attaches its own checked-change
        // listener.
        target.bottomCheck = Utils.findRequiredViewAsType(source, R.id.bottom_check, "field 'bottomCheck'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'onViewClicked'");
        target.selectAll = Utils.castView(view, R.id.select_all, "field 'selectAll'", TextView.class);
        selectAllView = view;
        // Debounced, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_delete, "field 'bottomDelete' and method 'onViewClicked'");
        target.bottomDelete = Utils.castView(view, R.id.bottom_delete, "field 'bottomDelete'", TextView.class);
        bottomDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Local copy lets this.target be cleared before the fields are nulled.
        ShelfEditActivivty target = this.target;
        if (target == null)

        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.head = null;
        target.bookList = null;
        target.bottomCheck = null;
        target.selectAll = null;
        target.bottomDelete = null;

        // Detaching the listeners releases their references to the activity.
        selectAllView.setOnClickListener(null);
        selectAllView = null;
        bottomDeleteView.setOnClickListener(null);
        bottomDeleteView = null;
    }
}
