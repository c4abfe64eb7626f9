/*
 * Wraps the fragment_fuel layout, whose LinearLayout root holds one ComposeView, in typed final
 * fields. Both inflate overloads build the view tree and hand it to bind, which finds the child
 * and then calls the constructor. Callers that already hold an inflated root can call bind
 * directly.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;

public final class FragmentFuelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView myComposable;

  @NonNull
  public static FragmentFuelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params that fit parent
    // without attaching it. The attach happens on the next line, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fuel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported in the exception.
    int id;
    missingId: {
      ComposeView myComposable = ViewBindings.findChildViewById(rootView, R.id.myComposable);
      if (myComposable == null) {
        id = R.id.myComposable;
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentFuelBinding((LinearLayout) rootView, myComposable);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public FragmentFuelBinding(@NonNull LinearLayout rootView, @NonNull ComposeView myComposable) {
    this.rootView = rootView;
    this.myComposable = myComposable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
