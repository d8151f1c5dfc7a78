/*
 * Builds a typed holder for the notification_large layout: the inflate methods inflate that layout
 * and pass its root to bind, which looks up thirteen child views by ID and hands them to the
 * private constructor. The lookups run in a fixed order, and the first one that fails stops the
 * build with a NullPointerException naming that ID. The included view1 is bound by
 * NotificationSmallBinding.bind, so a single call gives typed access to both the large layout and
 * the nested small one. Every field is final and set once, so a binding always refers to the views
 * it was built from.
 */
package com.ixrefen.weather365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrefen.weather365.R;

/**
 * Each public field refers to a view inside the layout tree returned by getRoot(), so its lifetime
 * is tied to that tree; a new tree needs a new binding from bind or inflate.
 */
@SuppressWarnings("unused")
public final class NotificationLargeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivWeatherIcon1;
    @NonNull
    public final ImageView ivWeatherIcon2;
    @NonNull
    public final ImageView ivWeatherIcon3;
    @NonNull
    public final ImageView ivWeatherIcon4;
    @NonNull
    public final ImageView line;
    @NonNull
    public final TextView tvDate1;
    @NonNull
    public final TextView tvDate2;
    @NonNull
    public final TextView tvDate3;
    @NonNull
    public final TextView tvDate4;
    @NonNull
    public final TextView tvMinmaxTemp1;
    @NonNull
    public final TextView tvMinmaxTemp2;
    @NonNull
    public final TextView tvMinmaxTemp3;
    @NonNull
    public final TextView tvMinmaxTemp4;
    /**
     * Holds a nested binding rather than a raw view, so the small layout's children are reached
     * through view1.ivWeatherIcon, view1.tvTemp and so on.
     */
    @NonNull
    public final NotificationSmallBinding view1;

    /**
     * Private, so bind is the only way to build one, and it checks that every argument was found
     * before calling this.
     */
    private NotificationLargeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivWeatherIcon1,
                                     @NonNull ImageView ivWeatherIcon2, @NonNull ImageView ivWeatherIcon3,
                                     @NonNull ImageView ivWeatherIcon4, @NonNull ImageView line,
                                     @NonNull TextView tvDate1, @NonNull TextView tvDate2, @NonNull TextView tvDate3,
                                     @NonNull TextView tvDate4, @NonNull TextView tvMinmaxTemp1,
                                     @NonNull TextView tvMinmaxTemp2, @NonNull TextView tvMinmaxTemp3,
                                     @NonNull TextView tvMinmaxTemp4, @NonNull NotificationSmallBinding view1) {
        this.rootView = rootView;
        this.ivWeatherIcon1 = ivWeatherIcon1;
        this.ivWeatherIcon2 = ivWeatherIcon2;
        this.ivWeatherIcon3 = ivWeatherIcon3;
        this.ivWeatherIcon4 = ivWeatherIcon4;
        this.line = line;
        this.tvDate1 = tvDate1;
        this.tvDate2 = tvDate2;
        this.tvDate3 = tvDate3;
        this.tvDate4 = tvDate4;
        this.tvMinmaxTemp1 = tvMinmaxTemp1;
        this.tvMinmaxTemp2 = tvMinmaxTemp2;
        this.tvMinmaxTemp3 = tvMinmaxTemp3;
        this.tvMinmaxTemp4 = tvMinmaxTemp4;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationLargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent-specific layout params and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing parent while attachToParent is false lets the inflater build layout params from
        // the parent's type, and inflate then returns the layout's own root instead of the parent,
        // which bind needs; attaching is done separately below.
        View root = inflater.inflate(R.layout.notification_large, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; with a null parent this
            // call throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationLargeBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below, and id still
        // holds the ID that was just tried, so the error names the first missing view in this
        // order (icons, line, dates, temperatures, view1).
        missingId: {
            id = R.id.ivWeatherIcon1;
            ImageView ivWeatherIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (ivWeatherIcon1 == null) {
                break missingId;
            }

            id = R.id.ivWeatherIcon2;
            ImageView ivWeatherIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (ivWeatherIcon2 == null) {
                break missingId;
            }

            id = R.id.ivWeatherIcon3;
            ImageView ivWeatherIcon3 = ViewBindings.findChildViewById(rootView, id);
            if (ivWeatherIcon3 == null) {
                break missingId;
            }

            id = R.id.ivWeatherIcon4;
            ImageView ivWeatherIcon4 = ViewBindings.findChildViewById(rootView, id);
            if (ivWeatherIcon4 == null) {
                break missingId;
            }

            id = R.id.line;
            ImageView line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tvDate1;
            TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDate1 == null) {
                break missingId;
            }

            id = R.id.tvDate2;
            TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDate2 == null) {
                break missingId;
            }

            id = R.id.tvDate3;
            TextView tvDate3 = ViewBindings.findChildViewById(rootView, id);
            if (tvDate3 == null) {
                break missingId;
            }

            id = R.id.tvDate4;
            TextView tvDate4 = ViewBindings.findChildViewById(rootView, id);
            if (tvDate4 == null) {
                break missingId;
            }

            id = R.id.tvMinmaxTemp1;
            TextView tvMinmaxTemp1 = ViewBindings.findChildViewById(rootView, id);
            if (tvMinmaxTemp1 == null) {
                break missingId;
            }

            id = R.id.tvMinmaxTemp2;
            TextView tvMinmaxTemp2 = ViewBindings.findChildViewById(rootView, id);
            if (tvMinmaxTemp2 == null) {
                break missingId;
            }

            id = R.id.tvMinmaxTemp3;
            TextView tvMinmaxTemp3 = ViewBindings.findChildViewById(rootView, id);
            if (tvMinmaxTemp3 == null) {
                break missingId;
            }

            id = R.id.tvMinmaxTemp4;
            TextView tvMinmaxTemp4 = ViewBindings.findChildViewById(rootView, id);
            if (tvMinmaxTemp4 == null) {
                break missingId;
            }

            // view1 is only checked to be present here; its type and children are checked by the
            // nested bind on the next step.
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            // If the included view is not a RelativeLayout or lacks any of its six children, this
            // throws and the whole outer bind fails with it.
            NotificationSmallBinding binding_view1 = NotificationSmallBinding.bind(view1);

            // rootView must be a RelativeLayout; any other root type throws a ClassCastException
            // here, after all the lookups have already succeeded.
            return new NotificationLargeBinding((RelativeLayout) rootView, ivWeatherIcon1, ivWeatherIcon2,
                    ivWeatherIcon3, ivWeatherIcon4, line, tvDate1, tvDate2, tvDate3, tvDate4, tvMinmaxTemp1,
                    tvMinmaxTemp2, tvMinmaxTemp3, tvMinmaxTemp4, binding_view1);
        }
        // Resources.getResourceName gives the full name of the ID, in package:type/entry form,
        // which is more useful in the message than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
