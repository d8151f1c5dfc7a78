// Stand-in for KProgressHUD (com.kaopiz.kprogresshud, not served): a cancellable dialog with a spinner.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A dark rounded box with an indeterminate ProgressBar, shown as a dialog over a dimmed screen.
 * Setters return this so they can be chained after create().
 */
public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog mDialog;
    private final ProgressBar mSpinner;
    private Style mStyle = Style.SPIN_INDETERMINATE;
    private int mAnimationSpeed = 1;

    private KProgressHUD(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        mSpinner = new ProgressBar(context);
        mSpinner.setIndeterminate(true);

        FrameLayout box = new FrameLayout(context);
        int padding = (int) (24 * density);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(10 * density);
        box.setBackground(background);
        box.addView(mSpinner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(box);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /** SPIN_INDETERMINATE is the only style: a spinner without progress. */
    public KProgressHUD setStyle(Style style) {
        mStyle = style;
        return this;
    }

    /** Whether back or a touch outside dismisses the dialog. */
    public KProgressHUD setCancellable(boolean cancellable) {
        mDialog.setCancelable(cancellable);
        return this;
    }

    /** Speed factor of the spinner's turn: 1 is one extra turn a second, 2 two turns. */
    public KProgressHUD setAnimationSpeed(int speed) {
        mAnimationSpeed = Math.max(1, speed);
        return this;
    }

    /** 0 leaves the screen behind as it is, 1 makes it black. */
    public KProgressHUD setDimAmount(float dimAmount) {
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setDimAmount(dimAmount);
        }
        return this;
    }

    public KProgressHUD show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
            RotateAnimation turn = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            turn.setDuration(1000L / mAnimationSpeed);
            turn.setInterpolator(new LinearInterpolator());
            turn.setRepeatCount(Animation.INFINITE);
            mSpinner.startAnimation(turn);
        }
        return this;
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mSpinner.clearAnimation();
            mDialog.dismiss();
        }
    }
}
