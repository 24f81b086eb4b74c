/*
 * Profile detail row with a left label, right value text and an arrow, set from XML attributes.
 * The right text and its color can be changed later.
 */
package com.lornero.tanyue.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornero.tanyue.R;

/**
 *@类描述：个人资料条目
 */
public class PersonalItemView1 extends RelativeLayout{

    private Context context;

    TextView leftView;

    TextView rightView;

    ImageView arrowView;

    public PersonalItemView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.item_personal1, this, true);
        leftView = view.findViewById(R.id.left);
        rightView = view.findViewById(R.id.right);
        arrowView = view.findViewById(R.id.arrow);

        TypedArray array = getResources().obtainAttributes(attrs,R.styleable.PersonalItemView1);
        // Only the left label is hidden when empty.
        String title = array.getString(1);
        if(TextUtils.isEmpty(title)){
            leftView.setVisibility(View.GONE);
        }else{
            leftView.setText(title);
            leftView.setVisibility(View.VISIBLE);
        }
        // The right text is set as given, even null, and the view stays visible.
        String right = array.getString(2);
        rightView.setText(right);

        // The arrow is shown unless the attribute is false.
        boolean isArrow = array.getBoolean(0,true);
        int arrowFlag = isArrow ? View.VISIBLE: View.GONE;
        arrowView.setVisibility(arrowFlag);
        array.recycle();
    }

    /**
     * Takes a packed ARGB color value, not a color resource id.
     */
    public void setRightColor(int color){
        rightView.setTextColor(color);
    }

    /**
     * Replaces the right text without changing its visibility or color.
     */
    public void setRightText(String hint) {
        rightView.setText(hint);
    }
}
