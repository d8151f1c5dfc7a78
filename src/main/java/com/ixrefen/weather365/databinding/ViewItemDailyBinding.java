/*
 * Builds a typed holder for the view_item_daily layout, whose only member is its FrameLayout root.
 * Nothing is looked up by ID, so bind fails only when the root is null or is not a FrameLayout,
 * and the root field and getRoot() return the same view.
 */
package com.ixrefen.weather365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrefen.weather365.R;

@SuppressWarnings("unused")
public final class ViewItemDailyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * The same object as rootView, reached through a public field rather than getRoot().
     */
    @NonNull
    public final FrameLayout root;

    private ViewItemDailyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root) {
        this.rootView = rootView;
        this.root = root;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewItemDailyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewItemDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing parent with false keeps the FrameLayout root as the return value while taking
        // layout params from the parent; attaching is a separate step.
        View root = inflater.inflate(R.layout.view_item_daily, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewItemDailyBinding bind(@NonNull View rootView) {
        // The null check throws a NullPointerException with the message rootView before any cast,
        // so a null argument fails here rather than inside a later call.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws a ClassCastException if the root is not a FrameLayout, and this same
        // view is used for both constructor arguments.
        FrameLayout rootView_ = (FrameLayout) rootView;

        return new ViewItemDailyBinding((FrameLayout) rootView, rootView_);
    }
}
