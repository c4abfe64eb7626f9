/*
 * Finds the eight TextViews of view_car_info, whose root is a GridLayout, and holds them with the
 * root in final fields. inflate creates the view from the layout and always passes it to bind.
 * bind looks up each child by id in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that carries that view's resource name.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;

public final class ViewCarInfoBinding implements ViewBinding {
  @NonNull
  public final GridLayout rootView;

  @NonNull
  public final TextView clientOwner;

  @NonNull
  public final TextView colour;

  /**
   * Refers to the same GridLayout object as rootView, because bind fills both from the root.
   */
  @NonNull
  public final GridLayout container;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView fuel;

  @NonNull
  public final TextView makeAndModel;

  @NonNull
  public final TextView mileage;

  @NonNull
  public final TextView plate;

  @NonNull
  public final TextView vin;

  public ViewCarInfoBinding(@NonNull GridLayout rootView, @NonNull TextView clientOwner,
      @NonNull TextView colour, @NonNull GridLayout container, @NonNull TextView countryCode,
      @NonNull TextView fuel, @NonNull TextView makeAndModel, @NonNull TextView mileage,
      @NonNull TextView plate, @NonNull TextView vin) {
    this.rootView = rootView;
    this.clientOwner = clientOwner;
    this.colour = colour;
    this.container = container;
    this.countryCode = countryCode;
    this.fuel = fuel;
    this.makeAndModel = makeAndModel;
    this.mileage = mileage;
    this.plate = plate;
    this.vin = vin;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params for the root here. With attachToParent true it must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.view_car_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // For example, if client_owner is found but colour is not, the break happens while id is
    // R.id.colour. The message then names colour, and the view already found is discarded.
    missingId: {
      id = R.id.client_owner;
      TextView clientOwner = ViewBindings.findChildViewById(rootView, id);
      if (clientOwner == null) {
        break missingId;
      }

      id = R.id.colour;
      TextView colour = ViewBindings.findChildViewById(rootView, id);
      if (colour == null) {
        break missingId;
      }

      // The cast runs after the client_owner and colour lookups. A missing one of those is
      // reported first, and otherwise a non-GridLayout root throws ClassCastException here.
      GridLayout container = (GridLayout) rootView;

      id = R.id.countryCode;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.fuel;
      TextView fuel = ViewBindings.findChildViewById(rootView, id);
      if (fuel == null) {
        break missingId;
      }

      id = R.id.make_and_model;
      TextView makeAndModel = ViewBindings.findChildViewById(rootView, id);
      if (makeAndModel == null) {
        break missingId;
      }

      id = R.id.mileage;
      TextView mileage = ViewBindings.findChildViewById(rootView, id);
      if (mileage == null) {
        break missingId;
      }

      id = R.id.plate;
      TextView plate = ViewBindings.findChildViewById(rootView, id);
      if (plate == null) {
        break missingId;
      }

      id = R.id.vin;
      TextView vin = ViewBindings.findChildViewById(rootView, id);
      if (vin == null) {
        break missingId;
      }

      return new ViewCarInfoBinding((GridLayout) rootView, clientOwner, colour, container,
          countryCode, fuel, makeAndModel, mileage, plate, vin);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
