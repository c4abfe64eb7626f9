/*
 * Binds the fragment_damage_detail layout: fourteen child views under a LinearLayout root. They
 * include text fields, a FragmentContainerView, two PhotoSelectGridView instances, a
 * MaterialCheckBox, close and save buttons, an edit section and a plain separation View. inflate
 * builds the tree and calls bind. bind resolves every child by id in a fixed order and constructs
 * the binding only when all are found. The first missing one ends the search with a
 * NullPointerException carrying its resource name.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import com.rendalix.R;
import com.rendalix.views.PhotoSelectGridView;

public final class FragmentDamageDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView badge;

  @NonNull
  public final Button close;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final AppCompatTextView datetime;

  @NonNull
  public final LinearLayout editSection;

  @NonNull
  public final AppCompatTextView note;

  @NonNull
  public final TextView noteHeader;

  /**
   * photoGrid and photoGridEditable are two separate PhotoSelectGridView fields, each bound to its
   * own id, and both must exist in the layout.
   */
  @NonNull
  public final PhotoSelectGridView photoGrid;

  @NonNull
  public final PhotoSelectGridView photoGridEditable;

  @NonNull
  public final TextView photoHint;

  @NonNull
  public final MaterialCheckBox repairedCheckbox;

  @NonNull
  public final Button save;

  /**
   * Typed only as View, so the binding offers no widget-specific methods for separation_line.
   */
  @NonNull
  public final View separationLine;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Takes the views in the same order bind finds them. It does no checks of its own, so direct
   * callers must supply non-null views themselves.
   */
  public FragmentDamageDetailBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView badge, @NonNull Button close, @NonNull FragmentContainerView container, @NonNull AppCompatTextView datetime, @NonNull LinearLayout editSection, @NonNull AppCompatTextView note, @NonNull TextView noteHeader, @NonNull PhotoSelectGridView photoGrid, @NonNull PhotoSelectGridView photoGridEditable, @NonNull TextView photoHint, @NonNull MaterialCheckBox repairedCheckbox, @NonNull Button save, @NonNull View separationLine, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.close = close;
    this.container = container;
    this.datetime = datetime;
    this.editSection = editSection;
    this.note = note;
    this.noteHeader = noteHeader;
    this.photoGrid = photoGrid;
    this.photoGridEditable = photoGridEditable;
    this.photoHint = photoHint;
    this.repairedCheckbox = repairedCheckbox;
    this.save = save;
    this.separationLine = separationLine;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the result stays detached until the caller places it.
   */
  @NonNull
  public static FragmentDamageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDamageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true the root is added by
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_damage_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDamageDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the search, so a break leaves id on the failing view. For
    // example, with badge and close found but container missing, the exception names container and
    // the remaining eleven lookups are skipped.
    missingId: {
      id = R.id.badge;
      AppCompatTextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.datetime;
      AppCompatTextView datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.edit_section;
      LinearLayout editSection = ViewBindings.findChildViewById(rootView, id);
      if (editSection == null) {
        break missingId;
      }

      id = R.id.note;
      AppCompatTextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.note_header;
      TextView noteHeader = ViewBindings.findChildViewById(rootView, id);
      if (noteHeader == null) {
        break missingId;
      }

      id = R.id.photo_grid;
      PhotoSelectGridView photoGrid = ViewBindings.findChildViewById(rootView, id);
      if (photoGrid == null) {
        break missingId;
      }

      id = R.id.photo_grid_editable;
      PhotoSelectGridView photoGridEditable = ViewBindings.findChildViewById(rootView, id);
      if (photoGridEditable == null) {
        break missingId;
      }

      id = R.id.photo_hint;
      TextView photoHint = ViewBindings.findChildViewById(rootView, id);
      if (photoHint == null) {
        break missingId;
      }

      id = R.id.repaired_checkbox;
      MaterialCheckBox repairedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (repairedCheckbox == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.separation_line;
      // Any view type satisfies this lookup, since the field is a plain View.
      View separationLine = ViewBindings.findChildViewById(rootView, id);
      if (separationLine == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All fourteen children plus the root are passed in declaration order. The LinearLayout cast
      // throws ClassCastException if the root is another type.
      return new FragmentDamageDetailBinding((LinearLayout) rootView, badge, close, container, datetime, editSection, note, noteHeader, photoGrid, photoGridEditable, photoHint, repairedCheckbox, save, separationLine, title);
    }
    // Reached only through a break; a complete binding returns from inside the block, so this line
    // never runs on success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
