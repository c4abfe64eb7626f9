/*
 * Wraps the view inflated from view_activities_stats_box_empty, whose root must be a
 * FixedRatioLinearLayout, and exposes only that root. Both inflate overloads build the view and
 * hand it to bind, which checks for null and casts it.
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

public final class ViewActivitiesStatsBoxEmptyBinding implements ViewBinding {
  @NonNull
  public final FixedRatioLinearLayout rootView;

  public ViewActivitiesStatsBoxEmptyBinding(@NonNull FixedRatioLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FixedRatioLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActivitiesStatsBoxEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActivitiesStatsBoxEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only lets the root's layout params be resolved against it, because
    // attaching is done separately below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.view_activities_stats_box_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActivitiesStatsBoxEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    return new ViewActivitiesStatsBoxEmptyBinding((FixedRatioLinearLayout) rootView);
  }
}
