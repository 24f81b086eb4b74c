/*
 * Connects CommentSubActivity's fields to the views of its inflated layout. Taps on the submit
 * button go to onViewClicked() through a debouncing listener. Every field is a required lookup, so
 * the layout must contain each id with a view of the matching type, or the constructor throws.
 * Only the submit button gets a listener, so it alone is kept in submitView. unbind() clears all
 * fourteen activity fields and detaches that one listener.
 */
package com.lornero.tanyue.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornero.tanyue.R;
import com.lornero.tanyue.view.CommonTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentSubActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind() clears it, and that is how a repeated unbind() is caught.
     */
    private CommentSubActivity target;

    private View submitView;

    /**
     * Must run on the UI thread. The quoted strings name the field in the exception raised for a
     * missing or mistyped view.
     */
    @UiThread
    public CommentSubActivity_ViewBinding(final CommentSubActivity target, View source) {
        this.target = target;

        View view;
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonTitle.class);
        target.appraiseAvator = Utils.findRequiredViewAsType(source, R.id.appraise_avator, "field 'appraiseAvator'", CircleImageView.class);
        target.appraiseUsername = Utils.findRequiredViewAsType(source, R.id.appraise_username, "field 'appraiseUsername'", TextView.class);
        target.appraiseUserLevel = Utils.findRequiredViewAsType(source, R.id.appraise_user_level, "field 'appraiseUserLevel'", ImageView.class);
        target.appraiseTime = Utils.findRequiredViewAsType(source, R.id.appraise_time, "field 'appraiseTime'", TextView.class);
        target.appraiseStars = Utils.findRequiredViewAsType(source, R.id.appraise_stars, "field 'appraiseStars'", RatingBar.class);
        target.appraiseContent = Utils.findRequiredViewAsType(source, R.id.appraise_content, "field 'appraiseContent'", TextView.class);
        target.appraiseContentLayout = Utils.findRequiredViewAsType(source, R.id.appraise_content_layout, "field 'appraiseContentLayout'", RelativeLayout.class);
        target.appraiseAllText = Utils.findRequiredViewAsType(source, R.id.appraise_all_text, "field 'appraiseAllText'", LinearLayout.class);
        target.inputFace = Utils.findRequiredViewAsType(source, R.id.input_face, "field 'inputFace'", ImageButton.class);
        target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", EditText.class);
        // submit is looked up as a plain View first, so the same object can be cast for the field
        // and also hold the listener.
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onViewClicked takes no argument, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.commentSubs = Utils.findRequiredViewAsType(source, R.id.comment_subs, "field 'commentSubs'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field cleared before the views are released; a
        // second call throws on the next line.
        CommentSubActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head = null;
        target.appraiseAvator = null;
        target.appraiseUsername = null;
        target.appraiseUserLevel = null;
        target.appraiseTime = null;
        target.appraiseStars = null;
        target.appraiseContent = null;
        target.appraiseContentLayout = null;
        target.appraiseAllText = null;
        target.inputFace = null;
        target.commentContent = null;
        target.submit = null;
        target.commentSubs = null;
        target.refreshLayout = null;

        // Detaching the listener stops later taps from reaching an activity whose view fields are
        // now null.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
