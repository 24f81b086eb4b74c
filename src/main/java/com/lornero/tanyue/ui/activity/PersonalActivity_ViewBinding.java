/*
 * Looks up fifteen views of a PersonalActivity layout by id and stores each in the matching field
 * of that activity, then clears them all again in unbind. The constructor needs a source view that
 * contains every listed id. unbind must come after the constructor and may run only once, because
 * a second call throws.
 */
package com.lornero.tanyue.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornero.tanyue.R;
import com.lornero.tanyue.view.CommonTitle;
import com.lornero.tanyue.view.PersonalItemView1;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It becomes null once unbind has run, and that is how a
   * repeated unbind is detected.
   */
  private PersonalActivity target;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target, View source) {
    // Kept so that unbind can later reach the same activity's fields.
    this.target = target;

    // Each lookup throws if the id is missing from source or if the view there is not of the given
    // class. The quoted text names the field in that error message.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonTitle.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", PersonalItemView1.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.avatorArrow = Utils.findRequiredViewAsType(source, R.id.avator_arrow, "field 'avatorArrow'", ImageView.class);
    // avator is typed as CircleImageView, so the view with id avator must be that class or a
    // subclass of it.
    target.avator = Utils.findRequiredViewAsType(source, R.id.avator, "field 'avator'", CircleImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", PersonalItemView1.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", PersonalItemView1.class);
    target.levelArrow = Utils.findRequiredViewAsType(source, R.id.level_arrow, "field 'levelArrow'", ImageView.class);
    target.levelImg = Utils.findRequiredViewAsType(source, R.id.level_img, "field 'levelImg'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", PersonalItemView1.class);
    target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", PersonalItemView1.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", PersonalItemView1.class);
    target.weibo = Utils.findRequiredViewAsType(source, R.id.weibo, "field 'weibo'", PersonalItemView1.class);
    target.avatarLayout = Utils.findRequiredViewAsType(source, R.id.avatar_layout, "field 'avatarLayout'", RelativeLayout.class);
    target.levelLayout = Utils.findRequiredViewAsType(source, R.id.level_layout, "field 'levelLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken before the field is cleared, so the activity's view fields can still
    // be nulled below.
    PersonalActivity target = this.target;
    // Second and later calls fail here, because the next line sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds any of the fifteen views.
    target.head = null;
    target.userId = null;
    target.left = null;
    target.avatorArrow = null;
    target.avator = null;
    target.nick = null;
    target.gender = null;
    target.levelArrow = null;
    target.levelImg = null;
    target.phone = null;
    target.wechat = null;
    target.qq = null;
    target.weibo = null;
    target.avatarLayout = null;
    target.levelLayout = null;
  }
}
