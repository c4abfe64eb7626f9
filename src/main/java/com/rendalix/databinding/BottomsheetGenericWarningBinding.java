/*
 * Typed view holder for the bottomsheet_generic_warning layout, holding a header and an alert text
 * view plus a Material close button. bind finds them under a LinearLayout root in the order alert,
 * close button, header, and reports the first one that is missing. Both inflate overloads always
 * go through bind.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.rendalix.R;

public final class BottomsheetGenericWarningBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView alert;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final TextView header;

  public BottomsheetGenericWarningBinding(@NonNull LinearLayout rootView, @NonNull TextView alert, @NonNull MaterialButton closeButton, @NonNull TextView header) {
    this.rootView = rootView;
    this.alert = alert;
    this.closeButton = closeButton;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetGenericWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetGenericWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply the root's layout
    // params, while the returned view is still the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.bottomsheet_generic_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetGenericWarningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.alert;
      TextView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.close_button;
      // findChildViewById returns a generic view type that is cast on assignment. If the XML
      // element is not a MaterialButton, this line throws ClassCastException rather than leaving
      // the field null.
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The LinearLayout cast requires the layout root itself. Passing a child view of the layout
      // fails here or in the lookups above.
      return new BottomsheetGenericWarningBinding((LinearLayout) rootView, alert, closeButton, header);
    }
    // Reached only by a break, so id is the first of alert, close_button and header that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
