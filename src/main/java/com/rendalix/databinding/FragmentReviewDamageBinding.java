/*
 * Binds the review-damage layout: damage and no-damage choice buttons, a close button, a fragment
 * container, the description card, a scroll view, the car-part picker, save, and the pictogram
 * hint, group and warning. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each child by id in a fixed order and stops at the first one absent, sending
 * every failure through one error path. The included data form is not kept as a raw view: it is
 * handed to FragmentNewDamageDataBinding.bind, so its inner views are resolved in the same pass.
 * The result exposes the root through getRoot and the nested form through dataForm.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;
import com.rendalix.views.WarningView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentReviewDamageBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final Button buttonDamage;

  @NonNull
  public final Button buttonNotDamage;

  @NonNull
  public final MaterialCardView buttons;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final MaterialCardView damageDescription;

  /**
   * Holds the binding of the included form, not the include's View; that binding's root is the
   * view found under R.id.data_form.
   */
  @NonNull
  public final FragmentNewDamageDataBinding dataForm;

  /**
   * A ConstraintLayout helper: a visibility change on it is applied to every view it references.
   */
  @NonNull
  public final Group groupPictogram;

  @NonNull
  public final ConstraintLayout linearLayoutCompat;

  @NonNull
  public final TextView pictogramHint;

  @NonNull
  public final Button save;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button selectCarPart;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final WarningView warningNoPictogram;

  /**
   * Receives fully resolved views, including the nested form binding; bind is the normal caller
   * and checks each for null first.
   */
  public FragmentReviewDamageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button buttonDamage, @NonNull Button buttonNotDamage,
      @NonNull MaterialCardView buttons, @NonNull MaterialButton close,
      @NonNull FragmentContainerView container, @NonNull MaterialCardView damageDescription,
      @NonNull FragmentNewDamageDataBinding dataForm, @NonNull Group groupPictogram,
      @NonNull ConstraintLayout linearLayoutCompat, @NonNull TextView pictogramHint,
      @NonNull Button save, @NonNull NestedScrollView scrollView, @NonNull Button selectCarPart,
      @NonNull AppCompatTextView title, @NonNull WarningView warningNoPictogram) {
    this.rootView = rootView;
    this.buttonDamage = buttonDamage;
    this.buttonNotDamage = buttonNotDamage;
    this.buttons = buttons;
    this.close = close;
    this.container = container;
    this.damageDescription = damageDescription;
    this.dataForm = dataForm;
    this.groupPictogram = groupPictogram;
    this.linearLayoutCompat = linearLayoutCompat;
    this.pictogramHint = pictogramHint;
    this.save = save;
    this.scrollView = scrollView;
    this.selectCarPart = selectCarPart;
    this.title = title;
    this.warningNoPictogram = warningNoPictogram;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewDamageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewDamageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params; attach is false here, and the manual addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_review_damage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewDamageBinding bind(@NonNull View rootView) {
    // Each step overwrites id before its lookup, so when a lookup returns null and breaks, id
    // still identifies the view that was absent.
    int id;
    missingId: {
      id = R.id.button_damage;
      Button buttonDamage = ViewBindings.findChildViewById(rootView, id);
      if (buttonDamage == null) {
        break missingId;
      }

      id = R.id.button_not_damage;
      Button buttonNotDamage = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotDamage == null) {
        break missingId;
      }

      id = R.id.buttons;
      MaterialCardView buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.damage_description;
      MaterialCardView damageDescription = ViewBindings.findChildViewById(rootView, id);
      if (damageDescription == null) {
        break missingId;
      }

      id = R.id.data_form;
      // Looked up as a plain View because only the nested binding knows the include's root type; a
      // null here breaks out with id left at R.id.data_form.
      View dataForm = ViewBindings.findChildViewById(rootView, id);
      if (dataForm == null) {
        break missingId;
      }
      // Resolution of the form's inner views is delegated to FragmentNewDamageDataBinding.bind,
      // and its result, not the raw view, goes into the dataForm field.
      FragmentNewDamageDataBinding binding_dataForm = FragmentNewDamageDataBinding.bind(dataForm);

      id = R.id.group_pictogram;
      Group groupPictogram = ViewBindings.findChildViewById(rootView, id);
      if (groupPictogram == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      ConstraintLayout linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.pictogramHint;
      TextView pictogramHint = ViewBindings.findChildViewById(rootView, id);
      if (pictogramHint == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_car_part;
      Button selectCarPart = ViewBindings.findChildViewById(rootView, id);
      if (selectCarPart == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warning_no_pictogram;
      WarningView warningNoPictogram = ViewBindings.findChildViewById(rootView, id);
      if (warningNoPictogram == null) {
        break missingId;
      }

      // Casting the root assumes the layout's outermost element is a LinearLayoutCompat; another
      // type throws ClassCastException.
      return new FragmentReviewDamageBinding((LinearLayoutCompat) rootView, buttonDamage,
          buttonNotDamage, buttons, close, container, damageDescription, binding_dataForm,
          groupPictogram, linearLayoutCompat, pictogramHint, save, scrollView, selectCarPart, title,
          warningNoPictogram);
    }
    // Converts the last requested id into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
