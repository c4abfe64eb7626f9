/*
 * Binds a layout whose FrameLayout root holds a TextInputLayout and a TextInputEditText, and
 * exposes both as fields. inflate creates the view tree and passes it to bind. bind looks up each
 * child by id and fails with the resource name of the first id it cannot find.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewholderOperatingfluidsFieldsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout tilInput;

  public ViewholderOperatingfluidsFieldsBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText input, @NonNull TextInputLayout tilInput) {
    this.rootView = rootView;
    this.input = input;
    this.tilInput = tilInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOperatingfluidsFieldsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOperatingfluidsFieldsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflated view rather than the parent comes back, which bind needs as its
    // root. Any attaching happens below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_operatingfluids_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOperatingfluidsFieldsBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the missing view. For example, if
    // input is found but til_input is not, the message carries the til_input resource name.
    int id;
    missingId: {
      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.til_input;
      TextInputLayout tilInput = ViewBindings.findChildViewById(rootView, id);
      if (tilInput == null) {
        break missingId;
      }

      return new ViewholderOperatingfluidsFieldsBinding((FrameLayout) rootView, input, tilInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
