/*
 * Title bar built from a layout with a title, a back area and a right button, each shown or hidden
 * by XML attributes. Clicks on the back area and the right button both go to onClick, which
 * forwards them to whichever listener has been set at that moment.
 */
package com.lornero.tanyue.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornero.tanyue.R;

/**
 *@类描述：通用标题栏
 */
public class CommonTitle extends RelativeLayout implements View.OnClickListener{

    private Context context;
    private OnBackListener backListener;
    private OnRightListener rightListener;

    TextView titleView;

    RelativeLayout backView;

    Button rightButton;

    public CommonTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.view_common_title, this, true);
        titleView = view.findViewById(R.id.title);
        backView = view.findViewById(R.id.back);
        rightButton = view.findViewById(R.id.right);

        // Attributes are read by position in the CommonTitle styleable array, so each index must
        // match that array's attribute order.
        TypedArray array = getResources().obtainAttributes(attrs,R.styleable.CommonTitle);
        String title = array.getString(5);
        // An empty or missing title hides the title view rather than showing blank text.
        if(TextUtils.isEmpty(title)){
            titleView.setVisibility(View.GONE);
        }else{
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }

        String right = array.getString(3);
        // With no right text the button is hidden, and its colors are never read.
        if(TextUtils.isEmpty(right)){
            rightButton.setVisibility(View.GONE);
        }else{
            rightButton.setText(right);
            rightButton.setVisibility(View.VISIBLE);
            // The text color falls back to the color_999999 resource when the attribute is absent.
            int color = array.getColor(2,getResources().getColor(R.color.color_999999));
            rightButton.setTextColor(color);
            int res = array.getColor(1,Color.WHITE);
            // White is the default, so a background explicitly set to white is also skipped and
            // the button keeps the background from its layout.
            if(Color.WHITE != res){
                rightButton.setBackgroundColor(res);
            }
        }

        // The back area is shown unless the attribute sets it to false.
        boolean isShow = array.getBoolean(0,true);
        int showFlag = isShow ? View.VISIBLE: View.GONE;
        backView.setVisibility(showFlag);

        array.recycle();
        backView.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Listeners are looked up at click time, so they may be set after construction, and a
        // click with no listener does nothing.
        if(v == backView){
            if(null != backListener){
                backListener.onBack();
            }
        }else if(v == rightButton){
            if(null != rightListener){
                rightListener.onRightClick();
            }
        }
    }

    /**
     * 返回监听
     */
    public interface OnBackListener {
        void onBack();
    }

    public void setOnBackListener(OnBackListener backListener) {
        this.backListener = backListener;
    }

    /**
     * 右键监听
     */
    public interface OnRightListener {
        void onRightClick();
    }

    public void setOnRightListener(OnRightListener rightListener) {
        this.rightListener = rightListener;
    }

    /**
     * Unlike the constructor, this always shows the title view, even for an empty string.
     */
    public void setTitle(String title){
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

}
