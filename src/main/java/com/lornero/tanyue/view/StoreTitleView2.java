/*
 * Centered title bar whose single title comes from an XML attribute and can be replaced later
 * through setTitle.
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

/**
 * 居中标题栏
 */
public class StoreTitleView2 extends RelativeLayout{

    private Context context;

    TextView titleView;

    public StoreTitleView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.layout_store_title2, this, true);
        titleView = view.findViewById(R.id.title);

        TypedArray array = getResources().obtainAttributes(attrs,R.styleable.StoreTitle2);
        String title = array.getString(0);

        // A missing or empty title attribute hides the title.
        if(TextUtils.isEmpty(title)){
            titleView.setVisibility(View.GONE);
        }else{
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        array.recycle();
    }

    /**
     * Shows the title view even for an empty string.
     */
    public void setTitle(String title){
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

}
