/*
 * Binds the views of the fragment_new_damage_data layout to typed final fields, so callers can
 * reach them without their own ID lookups. Both inflate overloads build the view tree from the
 * layout and pass its root to bind. Bind looks up the seven child views by ID in a fixed order and
 * constructs the binding only when every one is found. If a view is missing, bind throws a
 * NullPointerException naming the first absent ID. If the root is not a LinearLayout, the cast in
 * the final constructor call fails.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;
import com.rendalix.views.DropdownView;
import com.rendalix.views.PhotoSelectGridView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds one reference per ID'd child view plus the root; none of the fields change after
 * construction.
 */
public final class FragmentNewDamageDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DropdownView damageSeverity;

  @NonNull
  public final DropdownView damageType;

  @NonNull
  public final TextInputEditText note;

  @NonNull
  public final MaterialCheckBox oldDamage;

  @NonNull
  public final DropdownView partOfCar;

  @NonNull
  public final PhotoSelectGridView photoGridView;

  @NonNull
  public final TextInputLayout tilNote;

  /**
   * Stores the views exactly as given; it is bind that guarantees each argument is a view actually
   * found in the inflated tree.
   */
  public FragmentNewDamageDataBinding(@NonNull LinearLayout rootView,
      @NonNull DropdownView damageSeverity, @NonNull DropdownView damageType,
      @NonNull TextInputEditText note, @NonNull MaterialCheckBox oldDamage,
      @NonNull DropdownView partOfCar, @NonNull PhotoSelectGridView photoGridView,
      @NonNull TextInputLayout tilNote) {
    this.rootView = rootView;
    this.damageSeverity = damageSeverity;
    this.damageType = damageType;
    this.note = note;
    this.oldDamage = oldDamage;
    this.partOfCar = partOfCar;
    this.photoGridView = photoGridView;
    this.tilNote = tilNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewDamageDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is inflated without layout parameters from a
    // container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewDamageDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that matching layout parameters are made for the root;
    // attaching happens separately below. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_damage_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewDamageDataBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the failed lookup. For example, if damage_severity is found but damage_type is
    // absent, id equals R.id.damage_type when the block exits.
    missingId: {
      id = R.id.damage_severity;
      DropdownView damageSeverity = ViewBindings.findChildViewById(rootView, id);
      if (damageSeverity == null) {
        break missingId;
      }

      id = R.id.damage_type;
      DropdownView damageType = ViewBindings.findChildViewById(rootView, id);
      if (damageType == null) {
        break missingId;
      }

      id = R.id.note;
      TextInputEditText note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.old_damage;
      MaterialCheckBox oldDamage = ViewBindings.findChildViewById(rootView, id);
      if (oldDamage == null) {
        break missingId;
      }

      id = R.id.part_of_car;
      DropdownView partOfCar = ViewBindings.findChildViewById(rootView, id);
      if (partOfCar == null) {
        break missingId;
      }

      id = R.id.photo_grid_view;
      PhotoSelectGridView photoGridView = ViewBindings.findChildViewById(rootView, id);
      if (photoGridView == null) {
        break missingId;
      }

      id = R.id.til_note;
      TextInputLayout tilNote = ViewBindings.findChildViewById(rootView, id);
      if (tilNote == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast assumes the layout's top
      // element is a LinearLayout.
      return new FragmentNewDamageDataBinding((LinearLayout) rootView, damageSeverity, damageType,
          note, oldDamage, partOfCar, photoGridView, tilNote);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable ID instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
