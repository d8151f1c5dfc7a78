/*
 * Builds a typed holder for the notification_small layout, which has a RelativeLayout root and six
 * required children. inflate creates the tree, and bind finds each child by ID and passes them to
 * the private constructor. NotificationLargeBinding also calls bind directly on its included
 * view1, so this layout's checks apply there too. A child that is absent stops the build with an
 * exception naming its ID.
 */
package com.ixrefen.weather365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrefen.weather365.R;

@SuppressWarnings("unused")
public final class NotificationSmallBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivWeatherIcon;
    @NonNull
    public final TextView tvCityName;
    @NonNull
    public final TextView tvTemp;
    @NonNull
    public final TextView tvTempMinmax;
    @NonNull
    public final TextView tvWeatherDes;
    /**
     * view3 is typed as a LinearLayout, so the view with that ID must be a LinearLayout or a
     * subclass of it; unlike the text and image fields it is a container.
     */
    @NonNull
    public final LinearLayout view3;

    /**
     * Only bind calls this, and only once all six lookups have returned non-null views.
     */
    private NotificationSmallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivWeatherIcon,
                                     @NonNull TextView tvCityName, @NonNull TextView tvTemp,
                                     @NonNull TextView tvTempMinmax, @NonNull TextView tvWeatherDes,
                                     @NonNull LinearLayout view3) {
        this.rootView = rootView;
        this.ivWeatherIcon = ivWeatherIcon;
        this.tvCityName = tvCityName;
        this.tvTemp = tvTemp;
        this.tvTempMinmax = tvTempMinmax;
        this.tvWeatherDes = tvWeatherDes;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent is passed only so its layout params are used; attachToParent true with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.notification_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationSmallBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the most recently tried ID, so breaking out of this block reports
        // exactly the lookup that failed; ivWeatherIcon is checked first and view3 last.
        missingId: {
            id = R.id.ivWeatherIcon;
            ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivWeatherIcon == null) {
                break missingId;
            }

            id = R.id.tvCityName;
            TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
            if (tvCityName == null) {
                break missingId;
            }

            id = R.id.tvTemp;
            TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }

            id = R.id.tvTempMinmax;
            TextView tvTempMinmax = ViewBindings.findChildViewById(rootView, id);
            if (tvTempMinmax == null) {
                break missingId;
            }

            id = R.id.tvWeatherDes;
            TextView tvWeatherDes = ViewBindings.findChildViewById(rootView, id);
            if (tvWeatherDes == null) {
                break missingId;
            }

            id = R.id.view3;
            LinearLayout view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; the root passed in from
            // NotificationLargeBinding's view1 has to meet this as well.
            return new NotificationSmallBinding((RelativeLayout) rootView, ivWeatherIcon, tvCityName, tvTemp,
                    tvTempMinmax, tvWeatherDes, view3);
        }
        // getResourceName turns the failing ID into its package:type/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
