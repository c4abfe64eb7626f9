/*
 * Binds fragment_lost_property: a FrameLayout root with one ComposeView child. Both inflate
 * overloads create the view tree and call bind, which finds myComposable under the root and builds
 * the binding. If that view is absent, bind throws a NullPointerException with the missing
 * resource name.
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

public final class FragmentLostPropertyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The ComposeView found under this layout's root by R.id.myComposable; it is never null in a
   * constructed binding returned by bind.
   */
  @NonNull
  public final ComposeView myComposable;

  @NonNull
  public static FragmentLostPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLostPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater uses parent only for layout params. The explicit addView below does
    // the attaching, so a null parent with attachToParent set to true throws there.
    View root = inflater.inflate(R.layout.fragment_lost_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLostPropertyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported in the exception.
    int id;
    missingId: {
      ComposeView myComposable = ViewBindings.findChildViewById(rootView, R.id.myComposable);
      if (myComposable == null) {
        id = R.id.myComposable;
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentLostPropertyBinding((FrameLayout) rootView, myComposable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public FragmentLostPropertyBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView myComposable) {
    this.rootView = rootView;
    this.myComposable = myComposable;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
