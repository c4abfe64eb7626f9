/*
 * Wraps the view from view_photo_grid_empty, whose root must be a FixedRatioFrameLayout. inflate
 * builds the view and bind casts it. The root is reachable through both rootView and
 * viewPhotoGridAddRoot, and bind sets both fields to the same object.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendalix.R;
import com.rendalix.views.FixedRatioFrameLayout;

public final class ViewPhotoGridEmptyBinding implements ViewBinding {
  @NonNull
  public final FixedRatioFrameLayout rootView;

  @NonNull
  public final FixedRatioFrameLayout viewPhotoGridAddRoot;

  public ViewPhotoGridEmptyBinding(@NonNull FixedRatioFrameLayout rootView,
      @NonNull FixedRatioFrameLayout viewPhotoGridAddRoot) {
    this.rootView = rootView;
    this.viewPhotoGridAddRoot = viewPhotoGridAddRoot;
  }

  @Override
  @NonNull
  public FixedRatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoGridEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoGridEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for resolving layout params, because attaching is handled below. It must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_photo_grid_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoGridEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // One cast serves both fields. A root of another type throws ClassCastException here.
    FixedRatioFrameLayout rootView_ = (FixedRatioFrameLayout) rootView;

    return new ViewPhotoGridEmptyBinding((FixedRatioFrameLayout) rootView, rootView_);
  }
}
