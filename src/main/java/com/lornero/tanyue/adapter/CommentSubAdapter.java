/*
 * Binds a comment row like CommentAdapter and uses the same item_novel_appraise layout. It hides
 * the star rating and never touches the icon layout or the count view, so those keep whatever
 * state the layout defines.
 */
package com.lornero.tanyue.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.CommentInfo;

import java.util.List;

public class CommentSubAdapter extends BaseQuickAdapter {
    public CommentSubAdapter(List data) {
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
        // The level string is used as a drawable name; a missing drawable gives id 0, which clears
        // the badge background.
        int resID = mContext.getResources().getIdentifier(levelName, "drawable", mContext.getPackageName());
        helper.setBackgroundRes(R.id.appraise_user_level, resID);
        // The rating is still set above and then hidden, so stars never show in this list.
        helper.setVisible(R.id.appraise_stars, false);
    }
}
