/*
 * Binds the view_activities_stats_box layout, whose root is a FixedRatioLinearLayout and which
 * exposes no child fields. bind therefore needs no id lookups: it checks for null and casts the
 * root.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendalix.R;
import com.rendalix.views.FixedRatioLinearLayout;

public final class ViewActivitiesStatsBoxBinding implements ViewBinding {
    @NonNull
    public final FixedRatioLinearLayout rootView;

    /**
     * rootView is the only state; nothing else is stored.
     */
    public ViewActivitiesStatsBoxBinding(@NonNull FixedRatioLinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FixedRatioLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewActivitiesStatsBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewActivitiesStatsBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root; attaching then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.view_activities_stats_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewActivitiesStatsBoxBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so a null argument is rejected here with an
        // exception naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a FixedRatioLinearLayout.
        return new ViewActivitiesStatsBoxBinding((FixedRatioLinearLayout) rootView);
    }
}
