/*
 * Binds one sign-in cell per day of the month, styling each button by comparing that day with
 * today's day of the month. Days after today are greyed out; a signed day shows a check icon;
 * today shows its number; an earlier unsigned day shows a make-up label. Button clicks are routed
 * to the adapter's child click listener.
 */
package com.lornero.tanyue.adapter;

import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.SignInfo;
import com.lornero.tanyue.utils.DateUtils;
import com.lornero.tanyue.utils.Constants;

import java.util.List;

public class SignAdapter extends BaseQuickAdapter {

    /**
     * Captured once in the constructor, so it stays the same for the adapter's whole life.
     */
    private int today;

    public SignAdapter(List data) {
        super(R.layout.item_signin, data);
        this.today = DateUtils.getDayOfMonth();
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        bindSignItem(helper, (SignInfo) item);
    }

    protected void bindSignItem(final BaseViewHolder helper, SignInfo item) {
        Button signButton = helper.getView(R.id.sign_button);

        // Only the day of the month is compared, e.g. with today at 15 an item dated the 20th is
        // greyed with "20", the 15th unsigned shows "15", and the 10th unsigned shows "补".
        int day = DateUtils.getAnyDayOfMonth(item.getDate());
        if (day > today) {
            //当前日期之后不能签到
            signButton.setBackgroundResource(R.drawable.sign_gray_button);
            signButton.setText("" + day);
            signButton.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
        } else {
            // The orange style is set first, then replaced by the check icon if the day is already
            // signed.
            signButton.setBackgroundResource(R.drawable.shape_sign_orange);
            signButton.setTextColor(mContext.getResources().getColor(R.color.color_ee8355));
            if (item.getIs_sign() == Constants.HAVE_SIGNED) {
                //已签到
                signButton.setBackgroundResource(R.drawable.icon_checked);
                // Text is cleared so a reused button does not keep a number over the check icon.
                signButton.setText("");
            } else {
                if (today == day) {
                    //去签到
                    signButton.setText("" + today);
                } else {
                    //可补签
                    signButton.setText("补");
                }
            }
        }

        // Registers the button as a child view, so clicks reach the adapter's item child click
        // listener; grey days are registered too.
        helper.addOnClickListener(R.id.sign_button);
    }

}
