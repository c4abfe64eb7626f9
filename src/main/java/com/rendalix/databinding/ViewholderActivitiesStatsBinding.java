/*
 * Exposes the viewholder_activities_stats layout, whose root is a GridLayout held both as rootView
 * and as grid. inflate creates the view and passes it to bind, which checks for null, casts once
 * and wraps it.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendalix.R;

public final class ViewholderActivitiesStatsBinding implements ViewBinding {
    @NonNull
    public final GridLayout rootView;

    @NonNull
    public final GridLayout grid;

    public ViewholderActivitiesStatsBinding(@NonNull GridLayout rootView,
            @NonNull GridLayout grid) {
        this.rootView = rootView;
        this.grid = grid;
    }

    @Override
    @NonNull
    public GridLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderActivitiesStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderActivitiesStatsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewholder_activities_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderActivitiesStatsBinding bind(@NonNull View rootView) {
        // The explicit check turns a null argument into a NullPointerException naming rootView,
        // since the annotation alone does not stop a null at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // grid is the root itself, so a root that is not a GridLayout throws ClassCastException
        // here.
        GridLayout grid = (GridLayout) rootView;
        return new ViewholderActivitiesStatsBinding((GridLayout) rootView, grid);
    }
}
