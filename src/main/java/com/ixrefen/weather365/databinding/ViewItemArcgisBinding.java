/*
 * Builds a typed holder for the view_item_arcgis layout, a LinearLayout root with two text views,
 * text and text_detail. inflate creates the tree and bind looks up both views in that order,
 * throwing a NullPointerException for whichever is found missing first.
 */
package com.ixrefen.weather365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrefen.weather365.R;

@SuppressWarnings("unused")
public final class ViewItemArcgisBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView text;
    /**
     * Looked up under the ID text_detail; the view with that ID must be a TextView or a subclass
     * of it.
     */
    @NonNull
    public final TextView textDetail;

    private ViewItemArcgisBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
                                  @NonNull TextView textDetail) {
        this.rootView = rootView;
        this.text = text;
        this.textDetail = textDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewItemArcgisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewItemArcgisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent only supplies layout params here; the returned root is attached only when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.view_item_arcgis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewItemArcgisBinding bind(@NonNull View rootView) {
        int id;
        // text is checked before text_detail, so if both are absent the error names text.
        missingId: {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.text_detail;
            TextView textDetail = ViewBindings.findChildViewById(rootView, id);
            if (textDetail == null) {
                break missingId;
            }

            // The root must be a LinearLayout; both children are stored as found and nothing is
            // copied.
            return new ViewItemArcgisBinding((LinearLayout) rootView, text, textDetail);
        }
        // id still holds the ID of the failed lookup, and getResourceName turns it into
        // package:type/entry form for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
