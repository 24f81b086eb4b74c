/*
 * Settings row with a title and a SwitchButton. The initial state comes from XML attributes, and
 * every change reported by the button is forwarded to the listener set through
 * setOnSwitchChangeListener.
 */
package com.lornero.tanyue.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornero.tanyue.R;
import com.suke.widget.SwitchButton;

/**
 * 带标题的开关条目
 */
public class SwitchView extends RelativeLayout{

    private Context context;
    private OnSwitchChangeListener switchListener;

    TextView titleView;

    SwitchButton switchButton;


    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.item_switch, this, true);
        titleView = view.findViewById(R.id.item_title);
        switchButton = view.findViewById(R.id.item_switch);

        TypedArray array = getResources().obtainAttributes(attrs,R.styleable.SwitchViewStyle);
        // Index 0 is the title and index 1 the initial checked state, by position in the
        // SwitchViewStyle array.
        String title = array.getString(0);

        if(TextUtils.isEmpty(title)){
            titleView.setVisibility(View.GONE);
        }else{
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }

        // Unchecked when the attribute is absent.
        boolean isCheck = array.getBoolean(1, false);
        // The state is set before the change listener is attached. In any case switchListener is
        // still null here, so the initial state is never reported.
        switchButton.setChecked(isCheck);
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                // The listener is read when the change happens, so it can be set at any time, and
                // changes with no listener are dropped.
                if(null != switchListener){
                    switchListener.onSwitchChanged(isChecked);
                }
            }
        });

        array.recycle();
    }

    public void setSwitch(boolean isCheck){
        switchButton.setChecked(isCheck);
    }

    /**
     * Reads the button's current state, including any change made by the user.
     */
    public boolean getStatus(){
        return switchButton.isChecked();
    }

    /**
     * Makes the title visible even if the attribute had hidden it.
     */
    public void setTitle(String title){
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public void setOnSwitchChangeListener(SwitchView.OnSwitchChangeListener switchListener) {
        this.switchListener = switchListener;
    }

    public interface OnSwitchChangeListener{
        void onSwitchChanged(boolean isCheck);
    }
}
