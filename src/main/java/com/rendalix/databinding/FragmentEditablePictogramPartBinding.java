/*
 * Binds the fragment_editable_pictogram_part layout: a ConstraintLayout and an ImageView inside a
 * FrameLayout root. inflate builds the tree and hands it to bind. bind finds both children by id
 * and constructs the binding, or throws NullPointerException naming the first missing child.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;

public final class FragmentEditablePictogramPartBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Both children are looked up from the root, so image is found whether or not it sits inside
   * cLayout.
   */
  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final ImageView image;

  public FragmentEditablePictogramPartBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout cLayout, @NonNull ImageView image) {
    this.rootView = rootView;
    this.cLayout = cLayout;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditablePictogramPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditablePictogramPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_editable_pictogram_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditablePictogramPartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // c_layout is checked before image, so when both are missing the message names c_layout and
    // image is never searched.
    missingId: {
      id = R.id.c_layout;
      ConstraintLayout cLayout = ViewBindings.findChildViewById(rootView, id);
      if (cLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the root is another view type.
      return new FragmentEditablePictogramPartBinding((FrameLayout) rootView, cLayout, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
