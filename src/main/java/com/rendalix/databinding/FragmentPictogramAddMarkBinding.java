/*
 * Binds the fragment_pictogram_add_mark layout to typed final fields. These cover an add-details
 * button, a back image, a ConstraintLayout, a description text, an image, a title and a toolbar.
 * Inflation creates the tree and calls bind, which looks up seven child views by ID in order. The
 * root field is not looked up; it is the root view cast to LinearLayout, so it duplicates
 * rootView. A missing view ends in a NullPointerException naming the first absent ID.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;

/**
 * Holds the root view twice, under rootView and root, alongside seven looked-up children.
 */
public final class FragmentPictogramAddMarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button addDetails;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView image;

  /**
   * Refers to the same LinearLayout object as rootView, since bind obtains it by casting the root
   * and not by a child lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Stores the views as passed; bind supplies the root for both rootView and root.
   */
  public FragmentPictogramAddMarkBinding(@NonNull LinearLayout rootView,
      @NonNull Button addDetails, @NonNull ImageView back, @NonNull ConstraintLayout cLayout,
      @NonNull TextView desc, @NonNull ImageView image, @NonNull LinearLayout root,
      @NonNull AppCompatTextView title, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.addDetails = addDetails;
    this.back = back;
    this.cLayout = cLayout;
    this.desc = desc;
    this.image = image;
    this.root = root;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictogramAddMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictogramAddMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only determines the root's layout parameters at inflation. Attaching, when asked
    // for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pictogram_add_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictogramAddMarkBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The first lookup that returns null exits this block with id set to that view's ID. For
    // example, a layout lacking c_layout reports R.id.c_layout even if desc and image are also
    // absent.
    missingId: {
      id = R.id.add_details;
      Button addDetails = ViewBindings.findChildViewById(rootView, id);
      if (addDetails == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.c_layout;
      ConstraintLayout cLayout = ViewBindings.findChildViewById(rootView, id);
      if (cLayout == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Cast of the root itself, done between the image and title lookups. A root that is not a
      // LinearLayout throws a ClassCastException at this point, before title and toolbar are
      // checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; root and rootView are the same object.
      return new FragmentPictogramAddMarkBinding((LinearLayout) rootView, addDetails, back, cLayout,
          desc, image, root, title, toolbar);
    }
    // Turns the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
