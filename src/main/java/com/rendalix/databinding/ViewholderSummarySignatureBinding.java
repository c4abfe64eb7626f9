/*
 * Binds a layout with a FrameLayout root holding twelve views looked up by id, among them cards,
 * buttons, radio buttons, a check box, a radio group and an image. inflate builds the tree and
 * bind resolves all twelve children in field order, returning a binding only when every one is
 * found. The first missing id ends the search and is reported by name. All fields are final and
 * set once by the constructor, so a binding stays tied to the view tree it was built from.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ViewholderSummarySignatureBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialCardView addSignature;

  @NonNull
  public final MaterialRadioButton customerDoesNotWantToSign;

  @NonNull
  public final MaterialRadioButton customerNotPresent;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialCardView imageCard;

  @NonNull
  public final ImageButton more;

  @NonNull
  public final MaterialCardView moreOptions;

  @NonNull
  public final MaterialCheckBox noClientSignature;

  @NonNull
  public final LinearLayout noSignatureSection;

  @NonNull
  public final RadioGroup reason;

  @NonNull
  public final MaterialButton signAgain;

  /**
   * Takes views already resolved by bind and does no lookups or checks of its own. Calling it
   * directly relies on the caller to pass views from one matching tree.
   */
  public ViewholderSummarySignatureBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView addSignature,
      @NonNull MaterialRadioButton customerDoesNotWantToSign,
      @NonNull MaterialRadioButton customerNotPresent, @NonNull MaterialButton delete,
      @NonNull ImageView image, @NonNull MaterialCardView imageCard, @NonNull ImageButton more,
      @NonNull MaterialCardView moreOptions, @NonNull MaterialCheckBox noClientSignature,
      @NonNull LinearLayout noSignatureSection, @NonNull RadioGroup reason,
      @NonNull MaterialButton signAgain) {
    this.rootView = rootView;
    this.addSignature = addSignature;
    this.customerDoesNotWantToSign = customerDoesNotWantToSign;
    this.customerNotPresent = customerNotPresent;
    this.delete = delete;
    this.image = image;
    this.imageCard = imageCard;
    this.more = more;
    this.moreOptions = moreOptions;
    this.noClientSignature = noClientSignature;
    this.noSignatureSection = noSignatureSection;
    this.reason = reason;
    this.signAgain = signAgain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSummarySignatureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSummarySignatureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated FrameLayout rather than parent, so bind receives the right root.
    // Attaching is done afterwards by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.viewholder_summary_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSummarySignatureBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it still holds the id of the first
    // missing view. The code after the block turns that id into a name.
    int id;
    missingId: {
      // Lookups follow the field order, which is alphabetical by id. If add_signature is missing,
      // none of the later views are searched.
      id = R.id.add_signature;
      MaterialCardView addSignature = ViewBindings.findChildViewById(rootView, id);
      if (addSignature == null) {
        break missingId;
      }

      id = R.id.customer_does_not_want_to_sign;
      // findChildViewById is generic and its result is cast to the variable's type. A view with
      // this id but a different class therefore fails with ClassCastException, not with the
      // missing-id message.
      MaterialRadioButton customerDoesNotWantToSign = ViewBindings.findChildViewById(rootView, id);
      if (customerDoesNotWantToSign == null) {
        break missingId;
      }

      id = R.id.customer_not_present;
      MaterialRadioButton customerNotPresent = ViewBindings.findChildViewById(rootView, id);
      if (customerNotPresent == null) {
        break missingId;
      }

      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_card;
      MaterialCardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.more;
      ImageButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.more_options;
      MaterialCardView moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      // Although it is a check box rather than one of the radio buttons above, it is resolved the
      // same way and is just as required.
      id = R.id.no_client_signature;
      MaterialCheckBox noClientSignature = ViewBindings.findChildViewById(rootView, id);
      if (noClientSignature == null) {
        break missingId;
      }

      id = R.id.no_signature_section;
      LinearLayout noSignatureSection = ViewBindings.findChildViewById(rootView, id);
      if (noSignatureSection == null) {
        break missingId;
      }

      id = R.id.reason;
      RadioGroup reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.sign_again;
      MaterialButton signAgain = ViewBindings.findChildViewById(rootView, id);
      if (signAgain == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast of the root to FrameLayout is the
      // last check.
      return new ViewholderSummarySignatureBinding((FrameLayout) rootView, addSignature,
          customerDoesNotWantToSign, customerNotPresent, delete, image, imageCard, more,
          moreOptions, noClientSignature, noSignatureSection, reason, signAgain);
    }
    // getResourceName converts the numeric id into its qualified resource name. For example, when
    // only sign_again is absent, the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
