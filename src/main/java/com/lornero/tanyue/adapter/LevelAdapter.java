/*
 * Binds a row per user level with level name, experience range, an optional hint and an icon.
 */
package com.lornero.tanyue.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.result.LevelInfo;

import java.util.List;

public class LevelAdapter extends BaseQuickAdapter {
    public LevelAdapter(List data) {
        super(R.layout.item_level, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (LevelInfo) item);
    }

    protected void bindItem(BaseViewHolder helper, LevelInfo item) {
        helper.setText(R.id.item_level, item.getName());
        helper.setText(R.id.item_experience, item.getRange());
        // The hint is hidden when the description is null or empty, and its text is set only when
        // it is shown.
        if (TextUtils.isEmpty(item.getDescription())) {
            helper.setVisible(R.id.item_hint, false);
        } else {
            helper.setVisible(R.id.item_hint, true);
            helper.setText(R.id.item_hint, item.getDescription());
        }
        // The icon is the drawable whose resource name equals the level name; getIdentifier
        // returns 0 when no such drawable exists.
        String name = item.getName();
        int resID = mContext.getResources().getIdentifier(name, "drawable", mContext.getPackageName());
        helper.setImageResource(R.id.item_level_img, resID);
    }

}
