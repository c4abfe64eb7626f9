/*
 * Binds a layout made of a lone TextView, exposed as rootView and again as valueText.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendalix.R;

public final class ViewholderSummaryValueBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Same object as rootView, since the layout has no separate child for the value.
   */
  @NonNull
  public final TextView valueText;

  public ViewholderSummaryValueBinding(@NonNull TextView rootView,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSummaryValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSummaryValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the TextView itself, with parent only
    // supplying layout params. attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.viewholder_summary_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSummaryValueBinding bind(@NonNull View rootView) {
    // The explicit check gives a named NullPointerException, because @NonNull is only an
    // annotation. Any root that is not a TextView then fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView valueText = (TextView) rootView;

    return new ViewholderSummaryValueBinding((TextView) rootView, valueText);
  }
}
