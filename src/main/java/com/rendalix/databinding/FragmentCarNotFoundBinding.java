/*
 * Binds the fragment_car_not_found layout: a toolbar FrameLayout with a back image and a title, an
 * add-new-vehicle button, and the LinearLayout root, which is also exposed as contentRoot. inflate
 * builds the tree and calls bind. bind checks each child by id and throws NullPointerException
 * naming the first absent one.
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

public final class FragmentCarNotFoundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button addNewVehicle;

  @NonNull
  public final ImageView back;

  /**
   * Same object as rootView: bind assigns it from the root cast, not from an id lookup.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout toolbar;

  public FragmentCarNotFoundBinding(@NonNull LinearLayout rootView, @NonNull Button addNewVehicle, @NonNull ImageView back, @NonNull LinearLayout contentRoot, @NonNull TextView title, @NonNull FrameLayout toolbar) {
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
  public static FragmentCarNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional addView below does. That step requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_car_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarNotFoundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is add_new_vehicle, back, title, toolbar. id always holds the id of the view
    // being sought, so when only toolbar is missing, the break reports toolbar.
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

      // There is no search and no id update here because the root itself plays contentRoot. A
      // failure after this point still reports a child id, never content_root.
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

      return new FragmentCarNotFoundBinding((LinearLayout) rootView, addNewVehicle, back, contentRoot, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
