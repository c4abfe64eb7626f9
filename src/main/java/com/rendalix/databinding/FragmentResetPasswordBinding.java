/*
 * Wraps the inflated reset-password layout so callers reach its back image, proceed button, region
 * dropdown, user-id input and toolbar through typed final fields instead of repeated lookups.
 * Either inflate overload loads the layout and hands its root to bind, which resolves every child
 * by id and only then builds the instance through the constructor. getRoot returns that same root
 * for the fragment to display. The object holds nothing but view references, so it is useful only
 * while that view tree is.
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

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button proceed;

  @NonNull
  public final DropdownView regionsDropdown;

  @NonNull
  public final TextInputLayout tilUserId;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextInputEditText userId;

  /**
   * Stores the views as given; bind is the path that has already checked each one for null before
   * calling this.
   */
  public FragmentResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Button proceed, @NonNull DropdownView regionsDropdown,
      @NonNull TextInputLayout tilUserId, @NonNull TextView title, @NonNull LinearLayout toolbar,
      @NonNull TextInputEditText userId) {
    this.rootView = rootView;
    this.back = back;
    this.proceed = proceed;
    this.regionsDropdown = regionsDropdown;
    this.tilUserId = tilUserId;
    this.title = title;
    this.toolbar = toolbar;
    this.userId = userId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false in this call and done by hand below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // id always holds the most recently requested id, so after a break out of the labelled block
    // it names the view that was absent. Example: back is found, proceed is not, and id is left at
    // R.id.proceed.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.proceed;
      Button proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.regions_dropdown;
      DropdownView regionsDropdown = ViewBindings.findChildViewById(rootView, id);
      if (regionsDropdown == null) {
        break missingId;
      }

      id = R.id.til_user_id;
      TextInputLayout tilUserId = ViewBindings.findChildViewById(rootView, id);
      if (tilUserId == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextInputEditText userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException rather than the missing-view error below.
      return new FragmentResetPasswordBinding((LinearLayout) rootView, back, proceed,
          regionsDropdown, tilUserId, title, toolbar, userId);
    }
    // getResourceName turns the int id into its "package:type/name" form so the message names the
    // view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
