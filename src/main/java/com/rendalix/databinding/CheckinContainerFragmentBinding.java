/*
 * Typed view holder for the checkin_container_fragment layout. It holds a ComposeView toolbar, a
 * FragmentContainerView for content, and two included layouts, footer and loading, exposed as
 * nested bindings. bind resolves the direct views, then binds each include by passing the included
 * root to the nested binding's bind, so those nested checks run as part of this call. contentRoot
 * is the root LinearLayout itself, the same object as rootView.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;

public final class CheckinContainerFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView composeToolbar;

  @NonNull
  public final FragmentContainerView contentContainer;

  @NonNull
  public final LinearLayout contentRoot;

  /**
   * A nested binding rather than a view: the footer's own views are reached through this binding's
   * fields.
   */
  @NonNull
  public final LayoutCheckinFooterBinding footer;

  @NonNull
  public final LayoutProgressBarBinding loading;

  public CheckinContainerFragmentBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeToolbar, @NonNull FragmentContainerView contentContainer, @NonNull LinearLayout contentRoot, @NonNull LayoutCheckinFooterBinding footer, @NonNull LayoutProgressBarBinding loading) {
    this.rootView = rootView;
    this.composeToolbar = composeToolbar;
    this.contentContainer = contentContainer;
    this.contentRoot = contentRoot;
    this.footer = footer;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckinContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckinContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkin_container_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinContainerFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.compose_toolbar;
      ComposeView composeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (composeToolbar == null) {
        break missingId;
      }

      id = R.id.content_container;
      FragmentContainerView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // contentRoot needs no lookup because it is the layout root, so it cannot be missing and is
      // never reported by the error below.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.footer;
      // Found as a plain View. Checking the view types inside the include is left to the nested
      // binding's bind.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // Binding the include here means a failure inside the footer's layout surfaces from this
      // bind call, before the loading include is searched.
      LayoutCheckinFooterBinding binding_footer = LayoutCheckinFooterBinding.bind(footer);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Same pattern as the footer: the included root is found by the include's id, then wrapped
      // in its own binding.
      LayoutProgressBarBinding binding_loading = LayoutProgressBarBinding.bind(loading);

      // Both rootView and contentRoot receive the same LinearLayout, so either field can be used
      // for the root.
      return new CheckinContainerFragmentBinding((LinearLayout) rootView, composeToolbar, contentContainer, contentRoot, binding_footer, binding_loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
