/*
 * Builds a typed holder for the toolbar_layout layout, an AppBarLayout root that contains one
 * AppCompat Toolbar. bind finds the Toolbar by ID, and the inflate methods create the tree before
 * delegating to it.
 */
package com.ixrefen.weather365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixrefen.weather365.R;

@SuppressWarnings("unused")
public final class ToolbarLayoutBinding implements ViewBinding {
    @NonNull
    private final AppBarLayout rootView;
    /**
     * The view with ID toolbar must be the AppCompat Toolbar type imported here, as the lookup
     * result is assigned to that type.
     */
    @NonNull
    public final Toolbar toolbar;

    private ToolbarLayoutBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing parent with false gives the AppBarLayout root layout params from the parent and
        // still returns that root, so bind gets the expected type.
        View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarLayoutBinding bind(@NonNull View rootView) {
        int id;
        // If the Toolbar is not found, control breaks to the throw with id set to toolbar.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView must be an AppBarLayout, from the Material Components library; any other
            // root throws a ClassCastException.
            return new ToolbarLayoutBinding((AppBarLayout) rootView, toolbar);
        }
        // The resource name of the missing ID is resolved through the root view's resources for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
