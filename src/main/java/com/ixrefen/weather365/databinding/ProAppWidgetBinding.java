/*
 * Builds a typed holder for the pro_app_widget layout, whose LinearLayout root is exposed both
 * through getRoot() and through the field root. bind looks up four text views and an icon by ID,
 * in a fixed order, and stops at the first one missing with a NullPointerException naming it. The
 * inflate methods create the tree and then delegate to bind.
 */
package com.ixrefen.weather365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrefen.weather365.R;

@SuppressWarnings("unused")
public final class ProAppWidgetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivWeatherIcon;
    /**
     * The same object as the private rootView, so root and getRoot() can be used interchangeably.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvCityName;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvTemp;
    @NonNull
    public final TextView tvWeatherDes;

    private ProAppWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWeatherIcon,
                                @NonNull LinearLayout root, @NonNull TextView tvCityName, @NonNull TextView tvDate,
                                @NonNull TextView tvTemp, @NonNull TextView tvWeatherDes) {
        this.rootView = rootView;
        this.ivWeatherIcon = ivWeatherIcon;
        this.root = root;
        this.tvCityName = tvCityName;
        this.tvDate = tvDate;
        this.tvTemp = tvTemp;
        this.tvWeatherDes = tvWeatherDes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProAppWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing the parent with false keeps the layout's own root as the value returned, while
        // still taking layout params from the parent; attaching happens below if requested.
        View root = inflater.inflate(R.layout.pro_app_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProAppWidgetBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order, and a failed one jumps past the return to the throw,
        // with id still set to the ID that was missing.
        missingId: {
            id = R.id.ivWeatherIcon;
            ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivWeatherIcon == null) {
                break missingId;
            }

            // Taken by a cast rather than an ID lookup, so this step cannot fail as a missing
            // view; a root that is not a LinearLayout throws a ClassCastException here, after the
            // icon check but before the text view checks.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tvCityName;
            TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
            if (tvCityName == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvTemp;
            TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }

            id = R.id.tvWeatherDes;
            TextView tvWeatherDes = ViewBindings.findChildViewById(rootView, id);
            if (tvWeatherDes == null) {
                break missingId;
            }

            // The root object is passed twice, once as rootView and once as root, so both fields
            // point to the same view.
            return new ProAppWidgetBinding((LinearLayout) rootView, ivWeatherIcon, root, tvCityName, tvDate,
                    tvTemp, tvWeatherDes);
        }
        // The exception names the first missing ID in package:type/entry form, taken from the
        // view's own resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
