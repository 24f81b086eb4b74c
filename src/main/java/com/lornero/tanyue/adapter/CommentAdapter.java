/*
 * Binds a top-level comment row with avatar, nickname, time, star score and text. The level badge
 * is a drawable found at runtime by the name in the level string. The count view is hidden when
 * there is nothing to count.
 */
package com.lornero.tanyue.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.CommentInfo;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter {
    public CommentAdapter(List data) {
        super(R.layout.item_novel_appraise, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (CommentInfo) item);
    }

    protected void bindItem(BaseViewHolder helper, CommentInfo item) {
        Glide.with(mContext).load(item.getCover()).placeholder(R.drawable.avatar_unlogin).into((ImageView) helper.getView(R.id.appraise_avator));
        helper.setText(R.id.appraise_username, item.getNick_name());
        helper.setText(R.id.appraise_time, item.getAdd_time());
        RatingBar appraiseStars = helper.getView(R.id.appraise_stars);
        appraiseStars.setRating(item.getScore());
        helper.setText(R.id.appraise_content, item.getContent());
        String levelName = item.getLevel();
        // Looks up a drawable whose resource name equals the level string; getIdentifier returns 0
        // when none exists, and a background resource of 0 clears the badge.
        int resID = mContext.getResources().getIdentifier(levelName, "drawable", mContext.getPackageName());
        helper.setBackgroundRes(R.id.appraise_user_level, resID);
        helper.setVisible(R.id.comment_icon_layout, true);
        // Hidden for a null, empty or "0" count; INVISIBLE rather than GONE keeps its space, so
        // the row layout does not shift.
        if (TextUtils.isEmpty(item.getCount()) || "0".equals(item.getCount())) {
            helper.getView(R.id.comment_count).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.comment_count).setVisibility(View.VISIBLE);
            helper.setText(R.id.comment_count, item.getCount());
        }
    }


}
