/*
 * Wraps a view inflated from view_lost_property_chip whose root is itself a Chip, so there are no
 * child lookups. inflate creates the view and hands it to bind, which checks for null and casts.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendalix.R;
import com.google.android.material.chip.Chip;

public final class ViewLostPropertyChipBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  public ViewLostPropertyChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLostPropertyChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLostPropertyChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here, because attaching is done by addView below. That
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_lost_property_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLostPropertyChipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Chip throws ClassCastException.
    return new ViewLostPropertyChipBinding((Chip) rootView);
  }
}
