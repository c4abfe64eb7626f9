/*
 * Binds the fragment_ocr_manual layout's button, plate edit text and its text input layout to
 * final fields rooted at a LinearLayout. Inflation always ends in bind, which looks up the three
 * views by ID in order. A missing view ends in a NullPointerException that names it.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentOcrManualBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextInputEditText plate;

  @NonNull
  public final TextInputLayout tilPlate;

  /**
   * Stores the views as passed; the guarantee that each is present comes from bind, not from this
   * constructor.
   */
  public FragmentOcrManualBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull TextInputEditText plate, @NonNull TextInputLayout tilPlate) {
    this.rootView = rootView;
    this.button = button;
    this.plate = plate;
    this.tilPlate = tilPlate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOcrManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcrManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the root's layout parameters only; when attachToParent is true, the root
    // is attached with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_ocr_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOcrManualBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The lookup order is button, plate, til_plate, and the first one that returns null decides
    // which ID the exception reports.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.plate;
      TextInputEditText plate = ViewBindings.findChildViewById(rootView, id);
      if (plate == null) {
        break missingId;
      }

      id = R.id.til_plate;
      TextInputLayout tilPlate = ViewBindings.findChildViewById(rootView, id);
      if (tilPlate == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout's top element has that type; any other type
      // throws a ClassCastException here.
      return new FragmentOcrManualBinding((LinearLayout) rootView, button, plate, tilPlate);
    }
    // Turns the numeric ID of the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
