/*
 * Builds a typed holder for the temp_chart_view_item layout, a LinearLayout root wrapping one
 * BarChart from the MPAndroidChart library. bind finds the chart by ID and throws a
 * NullPointerException naming bar_chart_temp if it is absent.
 */
package com.ixrefen.weather365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.ixrefen.weather365.R;

@SuppressWarnings("unused")
public final class TempChartViewItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * The view with ID bar_chart_temp must be a BarChart or a subclass of it, since the lookup
     * result is assigned to this type.
     */
    @NonNull
    public final BarChart barChartTemp;

    private TempChartViewItemBinding(@NonNull LinearLayout rootView, @NonNull BarChart barChartTemp) {
        this.rootView = rootView;
        this.barChartTemp = barChartTemp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TempChartViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TempChartViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflates with the parent only for layout params, then attaches explicitly, so bind
        // always receives the layout's own LinearLayout root.
        View root = inflater.inflate(R.layout.temp_chart_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TempChartViewItemBinding bind(@NonNull View rootView) {
        int id;
        // With one required view, the block either returns a binding or breaks straight to the
        // throw with id set to bar_chart_temp.
        missingId: {
            id = R.id.bar_chart_temp;
            BarChart barChartTemp = ViewBindings.findChildViewById(rootView, id);
            if (barChartTemp == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws a ClassCastException here, even though the
            // chart was found.
            return new TempChartViewItemBinding((LinearLayout) rootView, barChartTemp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
