/*
 * Binds the child-seat not-found screen: it finds four required children by id under a
 * LinearLayout root and exposes them with the root itself. bind runs the lookups in order and
 * throws a NullPointerException naming the first id it cannot find. Both inflate methods inflate
 * the layout and then hand the root to bind.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;

// Type-safe view accessor for fragment_child_seat_not_found.xml.
public final class FragmentChildSeatNotFoundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button addNewVehicle;

  @NonNull
  public final ImageView back;

  /**
   * Refers to the same object as rootView, because bind takes it from the root and does not search
   * for it.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout toolbar;

  public FragmentChildSeatNotFoundBinding(@NonNull LinearLayout rootView,
      @NonNull Button addNewVehicle, @NonNull ImageView back, @NonNull LinearLayout contentRoot,
      @NonNull TextView title, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.addNewVehicle = addNewVehicle;
    this.back = back;
    this.contentRoot = contentRoot;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildSeatNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildSeatNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so that layout attributes resolve correctly. A true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_child_seat_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildSeatNotFoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_new_vehicle;
      Button addNewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (addNewVehicle == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The content root is the root view itself, and findChildViewById never matches rootView, so
      // this field is taken by casting the root directly. id is not updated here, so this step
      // cannot produce the missing-view error. A root that is not a LinearLayout throws
      // ClassCastException instead.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups have succeeded. rootView is passed twice, once as the
      // root and once as contentRoot.
      return new FragmentChildSeatNotFoundBinding((LinearLayout) rootView, addNewVehicle, back,
          contentRoot, title, toolbar);
    }
    // id holds the id of the lookup that failed, which getResourceName turns into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
