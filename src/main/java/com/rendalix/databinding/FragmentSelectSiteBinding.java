/*
 * Binds the select-site layout, a FrameLayout holding an action button and a site dropdown.
 * inflate builds the view tree and passes its root to bind. bind finds both children by id and
 * throws a NullPointerException naming the first one absent.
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

public final class FragmentSelectSiteBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final DropdownView siteDropdown;

  public FragmentSelectSiteBinding(@NonNull FrameLayout rootView, @NonNull Button actionButton,
      @NonNull DropdownView siteDropdown) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.siteDropdown = siteDropdown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the addView below runs only when attachToParent
    // is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectSiteBinding bind(@NonNull View rootView) {
    // Holds whichever id was requested last; after a break it identifies the absent view, e.g.
    // R.id.site_dropdown when only the button exists.
    int id;
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.site_dropdown;
      DropdownView siteDropdown = ViewBindings.findChildViewById(rootView, id);
      if (siteDropdown == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentSelectSiteBinding((FrameLayout) rootView, actionButton, siteDropdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
