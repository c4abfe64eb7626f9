/*
 * Binds the child-seat remove screen: it finds the back icon, the cancel and remove buttons and
 * the title under a LinearLayout root by id, and exposes them as final fields. Both inflate
 * methods delegate to bind. bind builds an instance only when all four views are found, and
 * otherwise throws a NullPointerException naming the first missing id.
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

// Type-safe view accessor for fragment_child_seat_remove.xml.
public final class FragmentChildSeatRemoveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final TextView title;

  /**
   * Stores the views without checking them. The non-null guarantee holds only for instances that
   * bind creates.
   */
  public FragmentChildSeatRemoveBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Button cancelButton, @NonNull Button removeButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.cancelButton = cancelButton;
    this.removeButton = removeButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildSeatRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildSeatRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that layout attributes resolve against parent. It then adds
    // the view only when asked, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_child_seat_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildSeatRemoveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves the block with id still set to the id that failed. For example, if
    // cancel_button is missing, the lookup for remove_button never runs, and the message names
    // cancel_button.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.remove_button;
      Button removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. The arguments follow the
      // constructor's order: back, cancel, remove, title.
      return new FragmentChildSeatRemoveBinding((LinearLayout) rootView, back, cancelButton,
          removeButton, title);
    }
    // The numeric id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
