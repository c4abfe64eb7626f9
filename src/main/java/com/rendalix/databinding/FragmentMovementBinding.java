/*
 * Binds fragment_movement: a LinearLayout root with five required children, which are two
 * ImageViews (back and info), a done Button, an InfoBoxedView and a title TextView. Both inflate
 * overloads produce the tree and pass it to bind. bind resolves the five views in the order back,
 * done, info, info_box, title, and calls the constructor only when all of them exist.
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
import com.rendalix.views.InfoBoxedView;

public final class FragmentMovementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button done;

  @NonNull
  public final ImageView info;

  /**
   * Looked up by R.id.info_box; the field name is the camel-case form of that ID.
   */
  @NonNull
  public final InfoBoxedView infoBox;

  @NonNull
  public final TextView title;

  @NonNull
  public static FragmentMovementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, and attaching is done separately
    // below. attachToParent set to true therefore needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_movement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovementBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported in the exception.
    int id;
    missingId: {
      // Example: if back exists but done and title are both absent, the second check breaks out
      // and the message names done. In that case title is never checked.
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

      ImageView info = ViewBindings.findChildViewById(rootView, R.id.info);
      if (info == null) {
        id = R.id.info;
        break missingId;
      }

      InfoBoxedView infoBox = ViewBindings.findChildViewById(rootView, R.id.info_box);
      if (infoBox == null) {
        id = R.id.info_box;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentMovementBinding((LinearLayout) rootView, back, done, info, infoBox, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public FragmentMovementBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Button done, @NonNull ImageView info, @NonNull InfoBoxedView infoBox,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.done = done;
    this.info = info;
    this.infoBox = infoBox;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
