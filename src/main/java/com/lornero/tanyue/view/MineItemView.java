/*
 * Profile-page row built from a layout with an icon, title, hint text and a second icon,
 * configured once from XML attributes. setHint and setDouVisible later change only the hint and
 * the second icon.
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
 *@类描述：个人中心条目
 */
public class MineItemView extends RelativeLayout{

    private Context context;

    TextView titleView;

    TextView hintView;

    ImageView iconView;

    ImageView douIcon;

    public MineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.item_mine, this, true);
        view.setClickable(true);
        titleView = view.findViewById(R.id.mine_item_title);
        hintView = view.findViewById(R.id.mine_item_hint);
        iconView = view.findViewById(R.id.mine_item_img);
        douIcon = view.findViewById(R.id.mine_item_dou);

        TypedArray array = getResources().obtainAttributes(attrs,R.styleable.MineItemViewStyle);
        // -1 marks a missing resource, leaving the layout's own image in place.
        int res = array.getResourceId(3,-1);
        if(-1 != res){
            iconView.setImageResource(res);
        }

        String text = array.getString(5);
        if(TextUtils.isEmpty(text)){
            titleView.setVisibility(View.GONE);
        }else{
            titleView.setText(text);
            titleView.setVisibility(View.VISIBLE);
        }

        String hint = array.getString(1);
        // The color is read even when there is no hint, but it is applied only together with hint
        // text.
        int color = array.getColor(0,getResources().getColor(R.color.color_999999));
        if(TextUtils.isEmpty(hint)){
            hintView.setVisibility(GONE);
        }else{
            hintView.setText(hint);
            hintView.setVisibility(VISIBLE);
            hintView.setTextColor(color);
        }

        boolean isDou = array.getBoolean(6,false);
        int douFlag = isDou ? View.VISIBLE: View.GONE;

        // The arrow attribute, shown by default, sets the visibility of iconView, the same view
        // that received the image from index 3.
        boolean isArrow = array.getBoolean(4,true);
        int arrowFlag = isArrow ? View.VISIBLE: View.GONE;

        douIcon.setVisibility(douFlag);
        iconView.setVisibility(arrowFlag);

        array.recycle();
    }


    /**
     * 条目提示文字
     */
    public void setHint(String hint) {
        if(!TextUtils.isEmpty(hint)){
            hintView.setText(hint);
            hintView.setVisibility(View.VISIBLE);
        }else{
            hintView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置豆图标的可见性，参数为View的可见性常量
     */
    public void setDouVisible(int flag) {

        douIcon.setVisibility(flag);
    }


}
