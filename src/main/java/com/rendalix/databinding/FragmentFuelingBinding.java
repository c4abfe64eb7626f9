/*
 * Binds the fragment_fueling layout: a LinearLayout root with nine required children, among them a
 * TextInputEditText, a TextInputLayout, a PhotoSelectGridView, two ImageViews and a Button. Either
 * inflate overload builds the view tree and passes it to bind. bind looks up each child in a fixed
 * order and calls the constructor only when all nine are found. Every field is final, so a binding
 * keeps the same views for its whole life.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;
import com.rendalix.views.PhotoSelectGridView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentFuelingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText amount;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button done;

  @NonNull
  public final TextView fuelType;

  @NonNull
  public final ImageView info;

  @NonNull
  public final PhotoSelectGridView photos;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView units;

  @NonNull
  public static FragmentFuelingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_fueling, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported in the exception.
    int id;
    missingId: {
      // The lookups run in field order, and the first view found missing ends the block. If
      // several views are missing, only the earliest in this order is named in the exception.
      TextInputEditText amount = ViewBindings.findChildViewById(rootView, R.id.amount);
      if (amount == null) {
        id = R.id.amount;
        break missingId;
      }

      ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back == null) {
        id = R.id.back;
        break missingId;
      }

      Button done = ViewBindings.findChildViewById(rootView, R.id.done);
      if (done == null) {
        id = R.id.done;
        break missingId;
      }

      TextView fuelType = ViewBindings.findChildViewById(rootView, R.id.fuel_type);
      if (fuelType == null) {
        id = R.id.fuel_type;
        break missingId;
      }

      ImageView info = ViewBindings.findChildViewById(rootView, R.id.info);
      if (info == null) {
        id = R.id.info;
        break missingId;
      }

      PhotoSelectGridView photos = ViewBindings.findChildViewById(rootView, R.id.photos);
      if (photos == null) {
        id = R.id.photos;
        break missingId;
      }

      TextInputLayout tilAmount = ViewBindings.findChildViewById(rootView, R.id.til_amount);
      if (tilAmount == null) {
        id = R.id.til_amount;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      TextView units = ViewBindings.findChildViewById(rootView, R.id.units);
      if (units == null) {
        id = R.id.units;
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentFuelingBinding((LinearLayout) rootView, amount, back, done, fuelType, info,
          photos, tilAmount, title, units);
    }
    // Example: if amount, back and done exist but fuel_type is absent, the fourth check breaks
    // out. The message then gives the resource name of R.id.fuel_type, and info, photos and the
    // rest are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public FragmentFuelingBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText amount, @NonNull ImageView back, @NonNull Button done,
      @NonNull TextView fuelType, @NonNull ImageView info, @NonNull PhotoSelectGridView photos,
      @NonNull TextInputLayout tilAmount, @NonNull TextView title, @NonNull TextView units) {
    this.rootView = rootView;
    this.amount = amount;
    this.back = back;
    this.done = done;
    this.fuelType = fuelType;
    this.info = info;
    this.photos = photos;
    this.tilAmount = tilAmount;
    this.title = title;
    this.units = units;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
