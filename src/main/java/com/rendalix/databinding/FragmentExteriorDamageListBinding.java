/*
 * Holds typed references to the views of the fragment_exterior_damage_list layout: the FrameLayout
 * root, an InfoView and a RecyclerView. Both inflate overloads build the view tree and hand its
 * root to bind. bind looks up each required child by id in declaration order and returns a binding
 * only when all are present; otherwise it throws, naming the first absent id. getRoot returns the
 * same FrameLayout that bind cast from the view it was given.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;
import com.rendalix.views.InfoView;

public final class FragmentExteriorDamageListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final InfoView noDamages;

  @NonNull
  public final RecyclerView recyclerview;

  public FragmentExteriorDamageListBinding(@NonNull FrameLayout rootView, @NonNull InfoView noDamages, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.noDamages = noDamages;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExteriorDamageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExteriorDamageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching is done separately. An
    // attachToParent of true therefore needs a non-null parent, and the one-argument overload
    // always passes false.
    View root = inflater.inflate(R.layout.fragment_exterior_damage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExteriorDamageListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a labeled break leaves it holding the id that was absent;
    // with no recyclerview, id is R.id.recyclerview and the message names that resource.
    missingId: {
      id = R.id.no_damages;
      InfoView noDamages = ViewBindings.findChildViewById(rootView, id);
      if (noDamages == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentExteriorDamageListBinding((FrameLayout) rootView, noDamages, recyclerview);
    }
    // getResourceName turns the int id into its readable package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
