package com.ixrefen.weather365.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the native ad service, which can't be had here: every ad slot stays empty and
 * hidden.
 */
public class NativeManager {

    public NativeManager(Activity activity) {
    }

    public void refreshAdMedium(FrameLayout frameLayout, boolean isDestroyed, boolean isFinishing,
                                boolean isChangingConfigurations, Runnable onLoaded, boolean showLoading) {
        frameLayout.setVisibility(View.GONE);
    }

    public void refreshAdSmall(FrameLayout frameLayout, boolean isDestroyed, boolean isFinishing,
                               boolean isChangingConfigurations, Runnable onLoaded) {
        frameLayout.setVisibility(View.GONE);
    }
}
