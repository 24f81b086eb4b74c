/*
 * Prompts a user who is not logged in, offering a login button and a close icon. The dialog
 * handles both clicks. Close dismisses the dialog. Login is passed to the listener set through
 * setLoginListener, which may be set after construction because the field is read only when the
 * button is clicked.
 */
package com.lornero.tanyue.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lornero.tanyue.R;

public class UnloginDialog extends Dialog implements View.OnClickListener {
    private Context context;
    Button loginButton;
    ImageView closeButton;
    /**
     * May stay null, in which case the login button does nothing.
     */
    private LoginListener loginListener;
    //登录按钮的监听器
    public interface LoginListener{
        void onLogin();
    }
    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public UnloginDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogTheme);
        this.context = context;
        initView();
    }
    private void initView(){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_unlogin,null);
        loginButton = view.findViewById(R.id.login_button);
        closeButton = view.findViewById(R.id.close);
        closeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        setContentView(view);
    }

    @Override
    public void onClick(View view) {
        if(view == loginButton){
            // The dialog stays open after login is tapped; the listener decides whether to dismiss
            // it.
            if(loginListener!=null)
                loginListener.onLogin();
        }else if(view == closeButton){
            this.dismiss();
        }
    }
}
