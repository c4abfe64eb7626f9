/*
 * Binds the fragment_exterior_damage_visual layout: an alert LinearLayout, its close ImageView and
 * an included pictogram layout. The included layout is exposed as its own
 * PictogramPlusLayoutBinding rather than as a plain View. inflate creates the tree and defers to
 * bind. bind checks the three children in order, stops at the first absent one and throws with its
 * resource name. The nested binding is built only after all three ids are found, so a returned
 * binding has every field set.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;

public final class FragmentExteriorDamageVisualBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout alertMessage;

  @NonNull
  public final ImageView closeAlertIcon;

  @NonNull
  public final PictogramPlusLayoutBinding pictogram;

  public FragmentExteriorDamageVisualBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout alertMessage, @NonNull ImageView closeAlertIcon, @NonNull PictogramPlusLayoutBinding pictogram) {
    this.rootView = rootView;
    this.alertMessage = alertMessage;
    this.closeAlertIcon = closeAlertIcon;
    this.pictogram = pictogram;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExteriorDamageVisualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExteriorDamageVisualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_exterior_damage_visual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExteriorDamageVisualBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a miss the break skips the constructor, and id still names the view that was looked for
    // last.
    missingId: {
      id = R.id.alert_message;
      LinearLayout alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.close_alert_icon;
      ImageView closeAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeAlertIcon == null) {
        break missingId;
      }

      id = R.id.pictogram;
      // The include root is fetched as a plain View, because its concrete type is whatever root
      // the included layout declares.
      View pictogram = ViewBindings.findChildViewById(rootView, id);
      if (pictogram == null) {
        break missingId;
      }
      // The views inside the included layout are resolved by that layout's own bind, relative to
      // the include root rather than to this fragment's root.
      PictogramPlusLayoutBinding binding_pictogram = PictogramPlusLayoutBinding.bind(pictogram);

      // The cast requires a FrameLayout layout root; another root type throws ClassCastException.
      return new FragmentExteriorDamageVisualBinding((FrameLayout) rootView, alertMessage, closeAlertIcon, binding_pictogram);
    }
    // Converts the remembered int id into its resource name so the exception says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
