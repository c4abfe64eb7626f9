/*
 * Binds fragment_missing_equipments: a FrameLayout root wrapping a single ComposeView. Both
 * inflate overloads inflate the layout and hand the root to bind. bind resolves myComposable and
 * constructs the binding, or throws a NullPointerException naming the ID when it is missing.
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

public final class FragmentMissingEquipmentsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Resolved by R.id.myComposable within this layout's root only, even though other layouts here
   * reuse that ID.
   */
  @NonNull
  public final ComposeView myComposable;

  @NonNull
  public static FragmentMissingEquipmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissingEquipmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false sizes the root's layout params for parent without attaching it.
    // Attaching happens next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_missing_equipments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissingEquipmentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported in the exception.
    int id;
    missingId: {
      ComposeView myComposable = ViewBindings.findChildViewById(rootView, R.id.myComposable);
      if (myComposable == null) {
        id = R.id.myComposable;
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentMissingEquipmentsBinding((FrameLayout) rootView, myComposable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public FragmentMissingEquipmentsBinding(@NonNull FrameLayout rootView,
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
