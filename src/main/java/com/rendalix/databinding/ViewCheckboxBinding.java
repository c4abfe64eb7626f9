/*
 * Wraps a view inflated from view_checkbox whose root is itself a MaterialCheckBox, so there are
 * no child lookups. inflate creates the view and passes it to bind, which checks for null and
 * casts.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendalix.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ViewCheckboxBinding implements ViewBinding {
  @NonNull
  public final MaterialCheckBox rootView;

  public ViewCheckboxBinding(@NonNull MaterialCheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params here, because attaching is left to addView below. That
    // step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckboxBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type makes this throw ClassCastException.
    return new ViewCheckboxBinding((MaterialCheckBox) rootView);
  }
}
