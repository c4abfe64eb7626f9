/*
 * Binds fragment_interior_damage_list: a FrameLayout root holding an InfoView and a RecyclerView.
 * Both inflate overloads produce the view tree, and bind resolves the two children in order,
 * no_damages first and then recyclerview, before building the binding. A caller that already has
 * the inflated root can call bind directly.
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

public final class FragmentInteriorDamageListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final InfoView noDamages;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public static FragmentInteriorDamageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInteriorDamageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_interior_damage_list, parent, false);
    // Attaching is done here rather than by the inflater, and it needs a non-null parent when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInteriorDamageListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported in the exception.
    int id;
    missingId: {
      // Because no_damages is checked first, a root that lacks both views reports only no_damages.
      InfoView noDamages = ViewBindings.findChildViewById(rootView, R.id.no_damages);
      if (noDamages == null) {
        id = R.id.no_damages;
        break missingId;
      }

      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, R.id.recyclerview);
      if (recyclerview == null) {
        id = R.id.recyclerview;
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentInteriorDamageListBinding((FrameLayout) rootView, noDamages, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name of the first missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public FragmentInteriorDamageListBinding(@NonNull FrameLayout rootView,
      @NonNull InfoView noDamages, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.noDamages = noDamages;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
