/*
 * Binds the three views of layout_warning_view, a MaterialCardView, an AppCompatImageView and an
 * AppCompatTextView, to fields, using the parent they are inflated into as the root. Unlike the
 * other bindings, inflate always requires a parent, attaches the layout to it directly and binds
 * the parent itself. rootView is therefore that parent, typed only as View.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutWarningViewBinding implements ViewBinding {
  /**
   * When created through inflate, this is the container the layout was inflated into, not a view
   * taken from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialCardView alertCard;

  @NonNull
  public final AppCompatImageView alertIcon;

  @NonNull
  public final AppCompatTextView alertMessage;

  public LayoutWarningViewBinding(@NonNull View rootView, @NonNull MaterialCardView alertCard,
      @NonNull AppCompatImageView alertIcon, @NonNull AppCompatTextView alertMessage) {
    this.rootView = rootView;
    this.alertCard = alertCard;
    this.alertIcon = alertIcon;
    this.alertMessage = alertMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWarningViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the views must land in parent; there is no detached variant.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become parent's
    // descendants and bind can find them below it.
    inflater.inflate(R.layout.layout_warning_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutWarningViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.alert_card;
      MaterialCardView alertCard = ViewBindings.findChildViewById(rootView, id);
      if (alertCard == null) {
        break missingId;
      }

      id = R.id.alert_icon;
      AppCompatImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.alert_message;
      AppCompatTextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      // rootView is not cast here, so any View works as root as long as the three IDs exist below
      // it.
      return new LayoutWarningViewBinding(rootView, alertCard, alertIcon, alertMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
