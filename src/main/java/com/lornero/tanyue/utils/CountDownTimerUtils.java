package com.lornero.tanyue.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.lornero.tanyue.R;

/**
 * Shows a countdown on a TextView and keeps it unclickable until the countdown ends.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    private Context mContext;

    /**
     * @param textView          The TextView
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval, Context context) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        mContext = context;
    }


    @Override
    public void onTick(long millisUntilFinished) {

        // Clickability is switched off on every tick, so only onFinish turns it back on.
        mTextView.setClickable(false);
        // Integer division drops the fraction: 59,400 ms left shows "59s".
        mTextView.setText(millisUntilFinished / 1000 + "s");
        mTextView.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));

    }

    @Override
    public void onFinish() {

        // Restores the label, clickability and colour. Cancelling the timer skips onFinish and
        // leaves the view unclickable.
        mTextView.setText("重新获取");
        mTextView.setClickable(true);
        mTextView.setTextColor(mContext.getResources().getColor(R.color.color_ee8355));
    }
}
