/*
 * Shows a full-width, untitled two-button dialog that back or an outside touch cannot close, and
 * reports the user's choice to a callback. The constructor builds the view and wires both buttons
 * to onClick. onClick calls onClickAllow for the ok button or onClickIgnore for the cancel button,
 * then always dismisses the dialog.
 */
package com.ixrefen.weather365.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixrefen.weather365.R;

public class BackgroundLocationPermissionDialog extends Dialog implements View.OnClickListener {
    private IOnClickListenner listenner;
    private TextView btnCancle;
    private TextView btnOk;

    public BackgroundLocationPermissionDialog(Activity activity, IOnClickListenner listenner) {
        super(activity);
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setContentView(R.layout.background_location_permission_dialog);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        btnCancle = findViewById(R.id.btn_cancle);
        btnOk = findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
        btnCancle.setOnClickListener(this);
        this.listenner = listenner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs when the dialog is first created for showing; without it the window keeps the
        // default dialog width.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_ok){
            if((listenner != null)){
                listenner.onClickAllow();
            }
        }else if(v.getId() == R.id.btn_cancle){
            if((listenner != null)){
                listenner.onClickIgnore();
            }
        }
        // Dismisses after any click, so the listener never has to close the dialog; a null
        // listener only skips the callback.
        dismiss();
    }

    @Override
    public void show() {
        super.show();

    }

    public interface IOnClickListenner {
        void onClickAllow();
        void onClickIgnore();
    }
}
