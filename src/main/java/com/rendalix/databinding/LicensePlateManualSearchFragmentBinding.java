/*
 * Binds license_plate_manual_search_fragment to typed fields for its header, description, text
 * input with its TextInputLayout, input list, action and close buttons, and the FrameLayout with
 * ID standard_bottom_sheet. Either inflate overload inflates the layout unattached, attaches it
 * only when asked and passes the root to bind. bind finds the eight children by ID in a fixed
 * order and throws NullPointerException naming the first one missing. Otherwise it casts the root
 * to CoordinatorLayout and hands everything to the constructor, and getRoot returns that
 * CoordinatorLayout.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LicensePlateManualSearchFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView header;

  /**
   * input and inputTil are found separately by ID, and bind does not check that one contains the
   * other.
   */
  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final LinearLayoutCompat inputList;

  @NonNull
  public final TextInputLayout inputTil;

  @NonNull
  public final FrameLayout standardBottomSheet;

  /**
   * Stores the nine references without checks; only bind guarantees each one was found.
   */
  public LicensePlateManualSearchFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull MaterialButton closeButton,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView header,
      @NonNull TextInputEditText input, @NonNull LinearLayoutCompat inputList,
      @NonNull TextInputLayout inputTil, @NonNull FrameLayout standardBottomSheet) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.description = description;
    this.header = header;
    this.input = input;
    this.inputList = inputList;
    this.inputTil = inputTil;
    this.standardBottomSheet = standardBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicensePlateManualSearchFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicensePlateManualSearchFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and false keeps the inflater from attaching. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.license_plate_manual_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicensePlateManualSearchFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The order of checks fixes which ID is reported: with both header and input missing, the
    // break at header leaves id at R.id.header.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The resource name is input_List, with a capital L, and that spelling, not the field name
      // inputList, is what the exception shows when this view is missing.
      id = R.id.input_List;
      LinearLayoutCompat inputList = ViewBindings.findChildViewById(rootView, id);
      if (inputList == null) {
        break missingId;
      }

      id = R.id.input_til;
      TextInputLayout inputTil = ViewBindings.findChildViewById(rootView, id);
      if (inputTil == null) {
        break missingId;
      }

      id = R.id.standard_bottom_sheet;
      FrameLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new LicensePlateManualSearchFragmentBinding((CoordinatorLayout) rootView, actionButton,
          closeButton, description, header, input, inputList, inputTil, standardBottomSheet);
    }
    // Reached only through a break, with id holding the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
