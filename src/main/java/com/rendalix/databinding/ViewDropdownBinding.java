/*
 * Binds the three views of view_dropdown, which are added straight into a caller-supplied parent,
 * so the binding's root is that parent and not a view of its own. inflate attaches the layout and
 * then binds the parent. bind finds click_overlay, dropdown and dropdown_text in that order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewDropdownBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View clickOverlay;

  @NonNull
  public final TextInputLayout dropdown;

  @NonNull
  public final TextInputEditText dropdownText;

  public ViewDropdownBinding(@NonNull View rootView, @NonNull View clickOverlay,
      @NonNull TextInputLayout dropdown, @NonNull TextInputEditText dropdownText) {
    this.rootView = rootView;
    this.clickOverlay = clickOverlay;
    this.dropdown = dropdown;
    this.dropdownText = dropdownText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added to it and it becomes the root. A
    // null parent therefore fails here, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the content to it. That is why
    // bind receives parent and not the returned view.
    inflater.inflate(R.layout.view_dropdown, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDropdownBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first absent id. For example, if dropdown is missing, the message
      // names dropdown and the click_overlay found before it is dropped.
      id = R.id.click_overlay;
      View clickOverlay = ViewBindings.findChildViewById(rootView, id);
      if (clickOverlay == null) {
        break missingId;
      }

      id = R.id.dropdown;
      TextInputLayout dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.dropdown_text;
      TextInputEditText dropdownText = ViewBindings.findChildViewById(rootView, id);
      if (dropdownText == null) {
        break missingId;
      }

      return new ViewDropdownBinding(rootView, clickOverlay, dropdown, dropdownText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
