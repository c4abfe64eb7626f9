/*
 * Wraps the view from view_photo_grid_add, whose root must be a FixedRatioFrameLayout. inflate
 * builds the view and bind casts it. The root is exposed twice, through rootView and
 * viewPhotoGridAddRoot, and bind sets both to the same object.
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

public final class ViewPhotoGridAddBinding implements ViewBinding {
  @NonNull
  public final FixedRatioFrameLayout rootView;

  @NonNull
  public final FixedRatioFrameLayout viewPhotoGridAddRoot;

  public ViewPhotoGridAddBinding(@NonNull FixedRatioFrameLayout rootView,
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
  public static ViewPhotoGridAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoGridAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to resolve layout params, because attaching happens below. It must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_photo_grid_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoGridAddBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // One cast serves both fields. A root of another type throws ClassCastException here.
    FixedRatioFrameLayout rootView_ = (FixedRatioFrameLayout) rootView;

    return new ViewPhotoGridAddBinding((FixedRatioFrameLayout) rootView, rootView_);
  }
}
