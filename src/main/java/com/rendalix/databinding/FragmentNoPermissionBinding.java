/*
 * Binds the views of the fragment_no_permission layout to typed final fields. Inflating goes
 * through bind, which finds four child views by ID in a fixed order. It returns a binding rooted
 * at the LinearLayout only when all four exist; otherwise it throws a NullPointerException naming
 * the first ID it could not find.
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
import com.rendalix.views.InfoView;

public final class FragmentNoPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final InfoView infoview;

  @NonNull
  public final TextView title;

  /**
   * Keeps the views as given; bind is the path that ensures each one came from the inflated tree.
   */
  public FragmentNoPermissionBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Button cancelButton, @NonNull InfoView infoview, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.cancelButton = cancelButton;
    this.infoview = infoview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving layout parameters for the caller to supply
    // when it adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; when attachToParent is true, the
    // explicit addView below attaches it, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_no_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Lookups run in the order back, cancel_button, infoview, title, so if more than one view is
    // missing, only the earliest in that order is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.infoview;
      InfoView infoview = ViewBindings.findChildViewById(rootView, id);
      if (infoview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Cast of the root to LinearLayout; a root of another type makes this throw a
      // ClassCastException instead of the missing-view exception.
      return new FragmentNoPermissionBinding((LinearLayout) rootView, back, cancelButton, infoview,
          title);
    }
    // Resolves the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
