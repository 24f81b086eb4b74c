/*
 * Store title bar with a left title and an optional right button, both set from XML attributes.
 * Clicks on the right button go to the listener set through setOnRightListener.
 */
package com.lornero.tanyue.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornero.tanyue.R;

/**
 * 书城标题栏
 */
public class StoreTitleView extends RelativeLayout{

    private Context context;
    private OnRightListener rightListener;

    TextView titleView;

    Button rightButton;

    public StoreTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.layout_store_title, this, true);
        titleView = view.findViewById(R.id.left);
        rightButton = view.findViewById(R.id.right);

        TypedArray array = getResources().obtainAttributes(attrs,R.styleable.StoreTitle);
        // Index 0 holds the title text and index 1 the right button text, by position in the
        // StoreTitle styleable array.
        String title = array.getString(0);
        String right = array.getString(1);
        if(TextUtils.isEmpty(title)){
            titleView.setVisibility(View.GONE);
        }else{
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(right)){
            rightButton.setVisibility(View.GONE);
        }else{
            rightButton.setText(right);
            rightButton.setVisibility(View.VISIBLE);
        }

        // Registered even when the button is hidden. The listener is read at click time, so it can
        // be set after inflation.
        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != rightListener){
                    rightListener.onRightClick();
                }
            }
        });
        array.recycle();
    }

    /**
     * Always makes the title visible, even if it was hidden for an empty attribute.
     */
    public void setTitle(String title){
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public void setOnRightListener(StoreTitleView.OnRightListener rightListener) {
        this.rightListener = rightListener;
    }
    public interface OnRightListener{
        void onRightClick();
    }


}
