/*
 * A layout-declared view that shows a background drawable and an overlay marking whether it is
 * selected. The constructor inflates its layout into itself and applies the checked state and the
 * background from XML attributes. setChecked can later toggle the overlay.
 */
package com.lornero.tanyue.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lornero.tanyue.R;

public class ThemeView extends FrameLayout {

    private Context context;
    LinearLayout bgView,roundView;
    public ThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // With attachToRoot true, inflate returns this view, so the lookups below search the
        // inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_theme,this,true);
        bgView = view.findViewById(R.id.theme_bg);
        roundView = view.findViewById(R.id.theme_round);
        // The values are read by index, so index 0 (checked, false when absent) and index 1
        // (background) rely on the order of attributes in the ThemeBg styleable.
        TypedArray typedArray = getResources().obtainAttributes(attrs,R.styleable.ThemeBg);
        boolean checked = typedArray.getBoolean(0,false);
        Drawable bgDrawable = typedArray.getDrawable(1);
        this.setChecked(checked);
        this.bgView.setBackgroundDrawable(bgDrawable);
        // The TypedArray is released only after both values are read.
        typedArray.recycle();
    }
    public void setChecked(boolean checked){
        if(checked)
            roundView.setVisibility(View.VISIBLE);
        else
            roundView.setVisibility(View.GONE);
    }
}
