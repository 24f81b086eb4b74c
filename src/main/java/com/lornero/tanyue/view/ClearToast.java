/*
 * Shows a long toast with a custom layout that carries the given text, placed near the top of the
 * screen and pushed down by a third of the display height.
 */
package com.lornero.tanyue.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.lornero.tanyue.R;

public class ClearToast {
    private static TextView contentText;
    public static void show(Context context,String text){
        View view = LayoutInflater.from(context).inflate(R.layout.toast_clear,null);
        contentText = view.findViewById(R.id.content);
        contentText.setText(text);
        Toast toast = new Toast(context);
        // The vertical offset is a third of the display height in pixels: on a 1920-pixel-high
        // display the toast sits 640 pixels below the top.
        toast.setGravity(Gravity.TOP,0,((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight()/3);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }
}
