/*
 * Binds the icon, icon_text and top_text views of view_info_boxed after the layout is added
 * directly into a caller-supplied parent, which becomes the binding's root. inflate attaches and
 * then binds parent. bind resolves the three ids in that order and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;

public final class ViewInfoBoxedBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView iconText;

  @NonNull
  public final TextView topText;

  public ViewInfoBoxedBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView iconText, @NonNull TextView topText) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconText = iconText;
    this.topText = topText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoBoxedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it holds the inflated views and serves as the root. Null is
    // rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching through the two-argument inflate is why parent, not the returned view, is passed
    // to bind.
    inflater.inflate(R.layout.view_info_boxed, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInfoBoxedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // For example, if icon is found but icon_text is not, the break leaves id at R.id.icon_text
      // and the message names icon_text.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_text;
      TextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      return new ViewInfoBoxedBinding(rootView, icon, iconText, topText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
