/*
 * Binds the fragment_damages_container layout: a FragmentContainerView and a FloatingActionButton
 * inside a FrameLayout root. inflate builds the tree and passes it to bind. bind finds both
 * children by id and either returns a complete binding or throws NullPointerException naming the
 * missing one.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.rendalix.R;

public final class FragmentDamagesContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final FloatingActionButton fab;

  public FragmentDamagesContainerBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView container, @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.container = container;
    this.fab = fab;
  }

  /**
   * Returns the root typed as FrameLayout, narrower than the View that the ViewBinding interface
   * declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDamagesContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDamagesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here. A true attachToParent adds the root afterwards
    // via addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_damages_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDamagesContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // container is sought before fab, so if both are absent the message names container.
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // Needs a FrameLayout root; any other type fails this cast with ClassCastException.
      return new FragmentDamagesContainerBinding((FrameLayout) rootView, container, fab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
