/*
 * Shows a full-width, untitled two-button rating prompt and passes the choice to a callback. The
 * ok button calls onClickRateNow and the cancel button calls onClickLate, and either one then
 * dismisses the dialog. Back or an outside touch also closes it, and then neither callback runs.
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

public class RatingDialog extends Dialog implements View.OnClickListener {
    private IOnClickListenner listenner;
    private TextView btnCancle;
    private TextView btnOk;

    public RatingDialog(Activity activity, IOnClickListenner listenner) {
        super(activity);
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(R.layout.rating_view_dialog);
        // The transparent background lets the layout's own shape replace the default dialog frame.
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
        // Runs when the dialog is first created for showing; it widens the window to full width.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_ok){
            if((listenner != null)){
                listenner.onClickRateNow();
            }
        }else if(v.getId() == R.id.btn_cancle){
            if((listenner != null)){
                listenner.onClickLate();
            }
        }
        // Dismisses after any click; a null listener only skips the callback.
        dismiss();
    }

    @Override
    public void show() {
        super.show();

    }

    public interface IOnClickListenner {
        void onClickRateNow();
        void onClickLate();
    }
}
