/*
 * Binds fragment_last_step: a FrameLayout root holding one ComposeView, exposed as myComposable.
 * Both inflate overloads build the tree and pass it to bind. If the ComposeView is absent, bind
 * fails with a NullPointerException naming its ID.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;

public final class FragmentLastStepBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Looked up by R.id.myComposable, the same ID used in other bindings here. Each lookup is
   * confined to its own root, so these do not clash.
   */
  @NonNull
  public final ComposeView myComposable;

  @NonNull
  public static FragmentLastStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLastStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and attaching happens afterward.
    // attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_last_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLastStepBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported in the exception.
    int id;
    missingId: {
      ComposeView myComposable = ViewBindings.findChildViewById(rootView, R.id.myComposable);
      if (myComposable == null) {
        id = R.id.myComposable;
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentLastStepBinding((FrameLayout) rootView, myComposable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public FragmentLastStepBinding(@NonNull FrameLayout rootView, @NonNull ComposeView myComposable) {
    this.rootView = rootView;
    this.myComposable = myComposable;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
