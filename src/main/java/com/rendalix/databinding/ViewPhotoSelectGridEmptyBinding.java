/*
 * Wraps the view from view_photo_select_grid_empty, whose root must be a FixedRatioFrameLayout,
 * and exposes only that root. inflate creates the view and passes it to bind, which checks for
 * null and casts.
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

public final class ViewPhotoSelectGridEmptyBinding implements ViewBinding {
  @NonNull
  public final FixedRatioFrameLayout rootView;

  public ViewPhotoSelectGridEmptyBinding(@NonNull FixedRatioFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FixedRatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoSelectGridEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoSelectGridEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout params resolve against it, because attaching is
    // done by addView. That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_photo_select_grid_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoSelectGridEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this throw ClassCastException.
    return new ViewPhotoSelectGridEmptyBinding((FixedRatioFrameLayout) rootView);
  }
}
