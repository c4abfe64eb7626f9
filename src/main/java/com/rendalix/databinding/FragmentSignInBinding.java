/*
 * Binds the sign-in form: user-id and password text fields, each paired with its TextInputLayout,
 * a region dropdown, a log-in button and a forgot-password button. The inflate overloads create
 * the layout and pass the root to bind. bind finds every child by id in a fixed order, failing at
 * the first absent one with its resource name in the message. Callers then read inputs and attach
 * listeners through the final fields.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;
import com.rendalix.views.DropdownView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton forgotPassword;

  @NonNull
  public final Button logIn;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final DropdownView regionsDropdown;

  /**
   * The TextInputLayout fields carry the hint and error decoration, while the matching
   * TextInputEditText fields hold the text itself.
   */
  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilUserId;

  @NonNull
  public final TextInputEditText userId;

  /**
   * Stores the resolved views; bind checks each for null before calling this.
   */
  public FragmentSignInBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton forgotPassword, @NonNull Button logIn,
      @NonNull TextInputEditText password, @NonNull DropdownView regionsDropdown,
      @NonNull TextInputLayout tilPassword, @NonNull TextInputLayout tilUserId,
      @NonNull TextInputEditText userId) {
    this.rootView = rootView;
    this.forgotPassword = forgotPassword;
    this.logIn = logIn;
    this.password = password;
    this.regionsDropdown = regionsDropdown;
    this.tilPassword = tilPassword;
    this.tilUserId = tilUserId;
    this.userId = userId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; attach is always false here
    // and done below by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so on a break it still names the view that was absent;
    // the first absent view in lookup order is the one reported.
    int id;
    missingId: {
      id = R.id.forgot_password;
      MaterialButton forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.log_in;
      Button logIn = ViewBindings.findChildViewById(rootView, id);
      if (logIn == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.regions_dropdown;
      DropdownView regionsDropdown = ViewBindings.findChildViewById(rootView, id);
      if (regionsDropdown == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.til_user_id;
      TextInputLayout tilUserId = ViewBindings.findChildViewById(rootView, id);
      if (tilUserId == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextInputEditText userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise ClassCastException is
      // thrown rather than the missing-view error.
      return new FragmentSignInBinding((FrameLayout) rootView, forgotPassword, logIn, password,
          regionsDropdown, tilPassword, tilUserId, userId);
    }
    // getResourceName turns the numeric id into a readable "package:type/name" string for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
