/*
 * Fills SignRuleActivity's title bar and rule text fields from the views under source, and clears
 * them again on unbind; no listeners are set.
 */
package com.lornero.tanyue.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornero.tanyue.R;
import com.lornero.tanyue.view.CommonTitle;

public class SignRuleActivity_ViewBinding implements Unbinder {

    private SignRuleActivity target;

    @UiThread
    public SignRuleActivity_ViewBinding(SignRuleActivity target, View source) {
        this.target = target;

        // Required lookups: a missing id or a wrong view type throws, naming the field in the
        // error message.
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonTitle.class);
        target.ruleContent = Utils.findRequiredViewAsType(source, R.id.rule_content, "field 'ruleContent'", TextView.class);
    }

    /**
     * A second call throws, because the first one nulls target; after the first call both fields
     * are null.
     */
    @Override
    @CallSuper
    public void unbind() {
        SignRuleActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.head = null;
        target.ruleContent = null;
    }
}
