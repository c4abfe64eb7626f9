/*
 * Binds the signature-capture layout: a back button, a clear floating action button, a save button
 * and a SignaturePad drawing surface. Both inflate overloads build the tree and call bind. bind
 * resolves each child by id, fills contentRoot with the root itself, and throws
 * NullPointerException naming the first absent view.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentSignatureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final FloatingActionButton clear;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final MaterialButton save;

  /**
   * SignaturePad widget from the signature-pad library that records the strokes drawn on it.
   */
  @NonNull
  public final SignaturePad signaturePad;

  public FragmentSignatureBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back,
      @NonNull FloatingActionButton clear, @NonNull LinearLayout contentRoot,
      @NonNull MaterialButton save, @NonNull SignaturePad signaturePad) {
    this.rootView = rootView;
    this.back = back;
    this.clear = clear;
    this.contentRoot = contentRoot;
    this.save = save;
    this.signaturePad = signaturePad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; when attachToParent is true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignatureBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so that, after a break, the error path can name the view that
    // was absent.
    int id;
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clear;
      FloatingActionButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      // No lookup: the root is itself this view, so id is untouched and this step cannot fail with
      // a missing view, only with ClassCastException if the root is not a LinearLayout.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      return new FragmentSignatureBinding((LinearLayout) rootView, back, clear, contentRoot, save,
          signaturePad);
    }
    // Names the absent view by resource name, e.g. a missing pad reports the name for
    // R.id.signature_pad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
