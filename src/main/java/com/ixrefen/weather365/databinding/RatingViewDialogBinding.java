/*
 * Builds a typed holder for the rating_view_dialog layout: a LinearLayout root holding a
 * FrameLayout ad container and two text views that serve as buttons. inflate creates the tree and
 * bind finds each child by ID, throwing a NullPointerException for the first one that is absent.
 */
package com.ixrefen.weather365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrefen.weather365.R;

@SuppressWarnings("unused")
public final class RatingViewDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Looked up under the ID ad_view, whose name differs from the field name; the view with that
     * ID must be a FrameLayout.
     */
    @NonNull
    public final FrameLayout adView;
    @NonNull
    public final TextView btnCancle;
    @NonNull
    public final TextView btnOk;

    private RatingViewDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adView,
                                    @NonNull TextView btnCancle, @NonNull TextView btnOk) {
        this.rootView = rootView;
        this.adView = adView;
        this.btnCancle = btnCancle;
        this.btnOk = btnOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RatingViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RatingViewDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The inflated tree is returned unattached unless attachToParent is true, in which case
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.rating_view_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RatingViewDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go ad_view, btn_cancle, btn_ok; the first one that is absent breaks out with id
        // still holding that ID.
        missingId: {
            id = R.id.ad_view;
            FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.btn_cancle;
            TextView btnCancle = ViewBindings.findChildViewById(rootView, id);
            if (btnCancle == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            // Reached only once all three views are found; the root must be a LinearLayout or this
            // cast throws.
            return new RatingViewDialogBinding((LinearLayout) rootView, adView, btnCancle, btnOk);
        }
        // Only reached through a break, so id is always the ID that failed, and its resource name
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
