/*
 * Shows a modal progress dialog whose image runs a looping frame animation from the moment the
 * dialog is constructed.
 */
package com.lornero.tanyue.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.lornero.tanyue.R;

public class LoadingDialog extends Dialog {
    private Context context;
    ImageView loadingImage;
    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogTheme);
        this.context = context;
        initView();
    }
    private void initView(){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading,null);
        setContentView(view);
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        loadingImage = view.findViewById(R.id.loading_img);
        // The cast requires the image's drawable in the layout to be an AnimationDrawable; any
        // other drawable throws ClassCastException here.
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getDrawable();
        // With one-shot off, the frames repeat until the animation is stopped.
        animationDrawable.setOneShot(false);
        animationDrawable.start();
    }
}
