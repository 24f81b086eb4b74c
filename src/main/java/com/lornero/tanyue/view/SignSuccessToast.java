/*
 * Shows a long toast built from the sign-success layout with the given text, offset from the top
 * of the screen by a third of the display height.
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

public class SignSuccessToast {
    public static void show(Context context, String text){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_success,null);
        TextView contentText = view.findViewById(R.id.content);
        contentText.setText(text);
        Toast toast = new Toast(context);
        // For example, on a display 1920 pixels high the toast appears 640 pixels below the top
        // edge.
        toast.setGravity(Gravity.TOP,0,((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight()/3);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }
}
