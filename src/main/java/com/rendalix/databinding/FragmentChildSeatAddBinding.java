/*
 * Binds the child-seat add screen: it finds eight required children of a LinearLayout root by id
 * and exposes them as final fields. Both inflate methods delegate to bind. bind stops at the first
 * child it cannot find and throws a NullPointerException that names the id. When all children are
 * present, it passes them positionally to the constructor in the same alphabetical order as the
 * fields.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;
import com.rendalix.views.DropdownView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

// Type-safe view accessor for fragment_child_seat_add.xml.
public final class FragmentChildSeatAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextInputEditText childSeatId;

  @NonNull
  public final DropdownView childSeatModels;

  @NonNull
  public final DropdownView childSeatTypesDropdown;

  @NonNull
  public final LinearLayout cleaningCodesCheckboxes;

  @NonNull
  public final TextInputLayout tilChildSeatId;

  @NonNull
  public final TextView title;

  /**
   * Performs no checks. Every field is non-null only because bind calls this constructor after
   * each lookup has succeeded.
   */
  public FragmentChildSeatAddBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionButton, @NonNull ImageView back, @NonNull TextInputEditText childSeatId,
      @NonNull DropdownView childSeatModels, @NonNull DropdownView childSeatTypesDropdown,
      @NonNull LinearLayout cleaningCodesCheckboxes, @NonNull TextInputLayout tilChildSeatId,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.back = back;
    this.childSeatId = childSeatId;
    this.childSeatModels = childSeatModels;
    this.childSeatTypesDropdown = childSeatTypesDropdown;
    this.cleaningCodesCheckboxes = cleaningCodesCheckboxes;
    this.tilChildSeatId = tilChildSeatId;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildSeatAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only to resolve the root's layout attributes during inflation. Attaching is done
   * afterwards by addView, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentChildSeatAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_child_seat_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any failed lookup breaks out of the labeled block with id still set to the id that failed. For
   * example, a layout that lacks child_seat_models leaves id equal to R.id.child_seat_models. The
   * lookups for the remaining views are skipped, and the exception names that id.
   */
  @NonNull
  public static FragmentChildSeatAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_button;
      // The lookup covers only descendants of rootView. A view with the right id but an
      // incompatible class fails here with ClassCastException, not with the missing-view message.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.child_seat_id;
      TextInputEditText childSeatId = ViewBindings.findChildViewById(rootView, id);
      if (childSeatId == null) {
        break missingId;
      }

      // Two DropdownView children sit next to each other. The distinct ids, not the types, keep
      // them apart, so swapping their ids in the layout would bind each field to the other
      // dropdown without any error.
      id = R.id.child_seat_models;
      DropdownView childSeatModels = ViewBindings.findChildViewById(rootView, id);
      if (childSeatModels == null) {
        break missingId;
      }

      id = R.id.child_seat_types_dropdown;
      DropdownView childSeatTypesDropdown = ViewBindings.findChildViewById(rootView, id);
      if (childSeatTypesDropdown == null) {
        break missingId;
      }

      id = R.id.cleaning_codes_checkboxes;
      LinearLayout cleaningCodesCheckboxes = ViewBindings.findChildViewById(rootView, id);
      if (cleaningCodesCheckboxes == null) {
        break missingId;
      }

      id = R.id.til_child_seat_id;
      TextInputLayout tilChildSeatId = ViewBindings.findChildViewById(rootView, id);
      if (tilChildSeatId == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a LinearLayout; any other root type
      // throws ClassCastException at this point.
      return new FragmentChildSeatAddBinding((LinearLayout) rootView, actionButton, back,
          childSeatId, childSeatModels, childSeatTypesDropdown, cleaningCodesCheckboxes,
          tilChildSeatId, title);
    }
    // The numeric id is turned into its resource name so the message points to the missing view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
