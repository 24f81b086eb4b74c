/*
 * Binds AboutUsActivity's head field to the view with id head inside the given source view, and
 * clears it again on unbind.
 */
package com.lornero.tanyue.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornero.tanyue.R;
import com.lornero.tanyue.view.CommonTitle;

public class AboutUsActivity_ViewBinding implements Unbinder {

    private AboutUsActivity target;

    @UiThread
    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonTitle.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutUsActivity target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling target before the field makes the check above throw on any later call, so the
        // bindings are cleared at most once.
        this.target = null;

        target.head = null;
    }

}
