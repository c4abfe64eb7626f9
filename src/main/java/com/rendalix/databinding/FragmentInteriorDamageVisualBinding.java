/*
 * Binds fragment_interior_damage_visual, whose root is a ConstraintLayout, and exposes that root
 * along with an ImageView named pictogram. Both inflate overloads build the tree and call bind.
 * bind needs only pictogram to be found, because the other field is the root itself.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;

public final class FragmentInteriorDamageVisualBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. It is set by casting the root rather than by a lookup, so
   * the root is exposed under two names.
   */
  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final ImageView pictogram;

  @NonNull
  public static FragmentInteriorDamageVisualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInteriorDamageVisualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_interior_damage_visual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInteriorDamageVisualBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported in the exception.
    int id;
    missingId: {
      // No null check is needed here, since this view is the non-null root passed in. A root that
      // is not a ConstraintLayout throws ClassCastException at this cast, before any lookup runs.
      ConstraintLayout cLayout = (ConstraintLayout) rootView;

      // pictogram is the only lookup that can fail and send control to the throw below.
      ImageView pictogram = ViewBindings.findChildViewById(rootView, R.id.pictogram);
      if (pictogram == null) {
        id = R.id.pictogram;
        break missingId;
      }

      return new FragmentInteriorDamageVisualBinding((ConstraintLayout) rootView, cLayout,
          pictogram);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public FragmentInteriorDamageVisualBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cLayout, @NonNull ImageView pictogram) {
    this.rootView = rootView;
    this.cLayout = cLayout;
    this.pictogram = pictogram;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
