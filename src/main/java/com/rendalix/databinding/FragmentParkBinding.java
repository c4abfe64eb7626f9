/*
 * Binds the fragment_park layout to typed final fields. These cover navigation buttons, a
 * dropdown, a photo grid, three text inputs each with a TextInputLayout field, and a title. Both
 * inflate overloads create the tree and call bind, which looks up thirteen child views by ID in a
 * fixed order. The layoutRoot field is not looked up: it is the root itself, cast to LinearLayout.
 * Bind returns the binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing ID, and a root of the wrong type fails the cast
 * with a ClassCastException. No field changes after construction.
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
import com.rendalix.views.PhotoSelectGridView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds fourteen distinct views: the thirteen looked-up children plus the root, which appears
 * under both rootView and layoutRoot.
 */
public final class FragmentParkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button done;

  @NonNull
  public final ImageView info;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by a child lookup.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextInputEditText milage;

  @NonNull
  public final TextInputEditText note;

  @NonNull
  public final DropdownView parkingLevel;

  @NonNull
  public final PhotoSelectGridView photos;

  @NonNull
  public final TextInputEditText placeNumber;

  @NonNull
  public final Button scan;

  @NonNull
  public final TextInputLayout tilMilage;

  @NonNull
  public final TextInputLayout tilNote;

  @NonNull
  public final TextInputLayout tilPlaceNumber;

  @NonNull
  public final TextView title;

  /**
   * Takes every view as given; bind passes the root twice, as rootView and as layoutRoot.
   */
  public FragmentParkBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Button done, @NonNull ImageView info, @NonNull LinearLayout layoutRoot,
      @NonNull TextInputEditText milage, @NonNull TextInputEditText note,
      @NonNull DropdownView parkingLevel, @NonNull PhotoSelectGridView photos,
      @NonNull TextInputEditText placeNumber, @NonNull Button scan,
      @NonNull TextInputLayout tilMilage, @NonNull TextInputLayout tilNote,
      @NonNull TextInputLayout tilPlaceNumber, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.done = done;
    this.info = info;
    this.layoutRoot = layoutRoot;
    this.milage = milage;
    this.note = note;
    this.parkingLevel = parkingLevel;
    this.photos = photos;
    this.placeNumber = placeNumber;
    this.scan = scan;
    this.tilMilage = tilMilage;
    this.tilNote = tilNote;
    this.tilPlaceNumber = tilPlaceNumber;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout parameters for the root. When attachToParent
    // is true, addView attaches it below, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // On the first null lookup, a break leaves this block with id set to that lookup. For example,
    // if back, done and info exist but milage does not, the exception reports R.id.milage.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The root is taken directly instead of being searched for among the children. This cast
      // runs before the milage lookup, so a root of another type throws a ClassCastException even
      // when later views are missing.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // The remaining lookups run in the order milage, note, parking_level, photos, place_number,
      // scan, then the three text input layouts, then title.
      id = R.id.milage;
      TextInputEditText milage = ViewBindings.findChildViewById(rootView, id);
      if (milage == null) {
        break missingId;
      }

      id = R.id.note;
      TextInputEditText note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.parking_level;
      DropdownView parkingLevel = ViewBindings.findChildViewById(rootView, id);
      if (parkingLevel == null) {
        break missingId;
      }

      id = R.id.photos;
      PhotoSelectGridView photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.place_number;
      TextInputEditText placeNumber = ViewBindings.findChildViewById(rootView, id);
      if (placeNumber == null) {
        break missingId;
      }

      id = R.id.scan;
      Button scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.til_milage;
      TextInputLayout tilMilage = ViewBindings.findChildViewById(rootView, id);
      if (tilMilage == null) {
        break missingId;
      }

      id = R.id.til_note;
      TextInputLayout tilNote = ViewBindings.findChildViewById(rootView, id);
      if (tilNote == null) {
        break missingId;
      }

      id = R.id.til_place_number;
      TextInputLayout tilPlaceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilPlaceNumber == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; rootView and layoutRoot receive the same
      // root object.
      return new FragmentParkBinding((LinearLayout) rootView, back, done, info, layoutRoot, milage,
          note, parkingLevel, photos, placeNumber, scan, tilMilage, tilNote, tilPlaceNumber, title);
    }
    // Resolves the failed ID to its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
