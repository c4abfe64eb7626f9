/*
 * Wraps a row layout whose root view is itself a MaterialCheckBox and gives typed access to it.
 * Callers either inflate the layout, which then hands the new view to bind, or pass an existing
 * view straight to bind.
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

public final class ViewholderMissingEquipmentsRowBinding implements ViewBinding {
  @NonNull
  public final MaterialCheckBox rootView;

  /**
   * Holds the same object as rootView, because the layout has no child view to look up.
   */
  @NonNull
  public final MaterialCheckBox checkbox;

  public ViewholderMissingEquipmentsRowBinding(@NonNull MaterialCheckBox rootView,
      @NonNull MaterialCheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public MaterialCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMissingEquipmentsRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMissingEquipmentsRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new row rather than parent, while a non-null parent
    // still supplies the layout params. Attaching is done by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_missing_equipments_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMissingEquipmentsRowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialCheckBox checkbox = (MaterialCheckBox) rootView;

    return new ViewholderMissingEquipmentsRowBinding((MaterialCheckBox) rootView, checkbox);
  }
}
