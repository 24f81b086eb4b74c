/*
 * Builds a two-button confirmation dialog from the hint text, the two button labels and the two
 * click callbacks given to the constructor. The dialog itself handles clicks on both buttons and
 * forwards each to the matching callback. It never dismisses itself, so a callback that should
 * close the dialog has to call dismiss on it.
 */
package com.lornero.tanyue.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lornero.tanyue.R;

public class HintDialog extends Dialog implements View.OnClickListener {
    private Context context;
    TextView leftButton,rightButton,hintContent;
    String leftText,rightText,hintText;
    View.OnClickListener leftListener,rightListener;
    public HintDialog(@NonNull Context context, String hintText, String leftText, String rightText,View.OnClickListener leftListener, View.OnClickListener rightListener) {
        super(context, R.style.CommonDialogTheme);
        this.context = context;
        this.leftText = leftText;
        this.rightText = rightText;
        this.hintText = hintText;
        this.leftListener = leftListener;
        this.rightListener = rightListener;
        // initView reads the label and hint fields, so they must be assigned before this call or
        // the views would show null text.
        initView();
    }
    private void initView(){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_hint,null);
        hintContent = view.findViewById(R.id.hint_content);
        leftButton = view.findViewById(R.id.left_bt);
        rightButton = view.findViewById(R.id.right_bt);
        leftButton.setText(leftText);
        rightButton.setText(rightText);
        hintContent.setText(hintText);
        // Both buttons share this dialog as their listener, and onClick tells them apart by
        // identity.
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        setContentView(view);
    }

    /**
     * A null callback makes its button do nothing. Clicks on any other view are ignored.
     */
    @Override
    public void onClick(View view) {
        if(view==leftButton){
            if(leftListener!=null){
                leftListener.onClick(view);
            }
        }else if(view==rightButton){
            if(rightListener!=null){
                rightListener.onClick(view);
            }
        }
    }
}
