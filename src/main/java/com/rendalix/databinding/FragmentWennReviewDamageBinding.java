/*
 * Binds the fragment_wenn_review_damage layout to typed public final fields, so callers reach each
 * view without doing their own lookups. Either inflate overload inflates the layout and hands the
 * new root to bind. bind looks up every required child by ID, binds the two nested layouts through
 * their own binding classes, and passes everything to the constructor. bind throws a
 * NullPointerException naming the first missing view, so an instance returned by bind holds all
 * twenty-four references plus its root. Instances keep no other state, and getRoot returns the
 * LinearLayoutCompat that callers place on screen.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;
import com.rendalix.imageprocessing.core.graphic.GraphicOverlay;
import com.rendalix.views.WarningView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentWennReviewDamageBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to LinearLayoutCompat, so a root
   * of another type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final Button buttonDamage;

  @NonNull
  public final Button buttonDuplicate;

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
   * Not a view but the binding of a nested layout, built by FragmentNewDamageDataBinding.bind on
   * the view with ID data_form. Its own fields reach that layout's children.
   */
  @NonNull
  public final FragmentNewDamageDataBinding dataForm;

  /**
   * Nested binding built by DamagePhotoImageViewBinding.bind on the view with ID detected_damage,
   * not the view itself.
   */
  @NonNull
  public final DamagePhotoImageViewBinding detectedDamage;

  @NonNull
  public final MaterialCardView detectedDamageContainer;

  /**
   * A ConstraintLayout Group draws nothing itself and applies visibility changes to the views it
   * references, so changing its visibility shows or hides those views together.
   */
  @NonNull
  public final Group groupPictogram;

  @NonNull
  public final AppCompatTextView headerDetectedDamage;

  @NonNull
  public final AppCompatTextView headerPreviousScan;

  @NonNull
  public final AppCompatSeekBar indicator;

  /**
   * Typed by the view found under this ID, which is a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout linearLayoutCompat;

  @NonNull
  public final GraphicOverlay overlay;

  @NonNull
  public final TextView pictogramHint;

  @NonNull
  public final RecyclerView previousScan;

  @NonNull
  public final MaterialCardView previousScanCard;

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
   * Stores each reference as given and checks none of them. Only bind guarantees that every
   * argument was found, so direct callers must supply non-null views themselves.
   */
  public FragmentWennReviewDamageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button buttonDamage, @NonNull Button buttonDuplicate,
      @NonNull Button buttonNotDamage, @NonNull MaterialCardView buttons,
      @NonNull MaterialButton close, @NonNull FragmentContainerView container,
      @NonNull MaterialCardView damageDescription, @NonNull FragmentNewDamageDataBinding dataForm,
      @NonNull DamagePhotoImageViewBinding detectedDamage,
      @NonNull MaterialCardView detectedDamageContainer, @NonNull Group groupPictogram,
      @NonNull AppCompatTextView headerDetectedDamage,
      @NonNull AppCompatTextView headerPreviousScan, @NonNull AppCompatSeekBar indicator,
      @NonNull ConstraintLayout linearLayoutCompat, @NonNull GraphicOverlay overlay,
      @NonNull TextView pictogramHint, @NonNull RecyclerView previousScan,
      @NonNull MaterialCardView previousScanCard, @NonNull Button save,
      @NonNull NestedScrollView scrollView, @NonNull Button selectCarPart,
      @NonNull AppCompatTextView title, @NonNull WarningView warningNoPictogram) {
    this.rootView = rootView;
    this.buttonDamage = buttonDamage;
    this.buttonDuplicate = buttonDuplicate;
    this.buttonNotDamage = buttonNotDamage;
    this.buttons = buttons;
    this.close = close;
    this.container = container;
    this.damageDescription = damageDescription;
    this.dataForm = dataForm;
    this.detectedDamage = detectedDamage;
    this.detectedDamageContainer = detectedDamageContainer;
    this.groupPictogram = groupPictogram;
    this.headerDetectedDamage = headerDetectedDamage;
    this.headerPreviousScan = headerPreviousScan;
    this.indicator = indicator;
    this.linearLayoutCompat = linearLayoutCompat;
    this.overlay = overlay;
    this.pictogramHint = pictogramHint;
    this.previousScan = previousScan;
    this.previousScanCard = previousScanCard;
    this.save = save;
    this.scrollView = scrollView;
    this.selectCarPart = selectCarPart;
    this.title = title;
    this.warningNoPictogram = warningNoPictogram;
  }

  /**
   * Satisfies ViewBinding with the return type narrowed to LinearLayoutCompat, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static FragmentWennReviewDamageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWennReviewDamageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it. Attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_wenn_review_damage, parent, false);
    // attachToParent true needs a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, so a missing view fails here while the root may already sit
    // inside parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated copy of this layout. Calling it twice on the same root gives two
   * instances that share the same views.
   */
  @NonNull
  public static FragmentWennReviewDamageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the ID that
    // failed, because each step assigns id before its lookup. Example: if button_damage exists but
    // button_duplicate does not, the second break leaves id at R.id.button_duplicate, and that
    // name appears in the exception.
    missingId: {
      id = R.id.button_damage;
      // findChildViewById searches below rootView and casts the match to the variable's declared
      // type. A view of another type under this ID throws ClassCastException at the assignment.
      Button buttonDamage = ViewBindings.findChildViewById(rootView, id);
      if (buttonDamage == null) {
        break missingId;
      }

      id = R.id.button_duplicate;
      Button buttonDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (buttonDuplicate == null) {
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
      // Fetched as a plain View because only the nested binding below needs it.
      View dataForm = ViewBindings.findChildViewById(rootView, id);
      if (dataForm == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks. Its exception names an ID from the
      // nested layout, not this one, and that throw leaves this method without reaching the
      // labeled block's exit.
      FragmentNewDamageDataBinding binding_dataForm = FragmentNewDamageDataBinding.bind(dataForm);

      id = R.id.detected_damage;
      View detectedDamage = ViewBindings.findChildViewById(rootView, id);
      if (detectedDamage == null) {
        break missingId;
      }
      // Same pattern as data_form: a missing child inside the photo layout throws from
      // DamagePhotoImageViewBinding.bind with that layout's ID.
      DamagePhotoImageViewBinding binding_detectedDamage = DamagePhotoImageViewBinding.bind(detectedDamage);

      id = R.id.detected_damage_container;
      MaterialCardView detectedDamageContainer = ViewBindings.findChildViewById(rootView, id);
      if (detectedDamageContainer == null) {
        break missingId;
      }

      id = R.id.group_pictogram;
      Group groupPictogram = ViewBindings.findChildViewById(rootView, id);
      if (groupPictogram == null) {
        break missingId;
      }

      id = R.id.header_detected_damage;
      AppCompatTextView headerDetectedDamage = ViewBindings.findChildViewById(rootView, id);
      if (headerDetectedDamage == null) {
        break missingId;
      }

      id = R.id.header_previous_scan;
      AppCompatTextView headerPreviousScan = ViewBindings.findChildViewById(rootView, id);
      if (headerPreviousScan == null) {
        break missingId;
      }

      id = R.id.indicator;
      AppCompatSeekBar indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      ConstraintLayout linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.overlay;
      GraphicOverlay overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.pictogramHint;
      TextView pictogramHint = ViewBindings.findChildViewById(rootView, id);
      if (pictogramHint == null) {
        break missingId;
      }

      id = R.id.previous_scan;
      RecyclerView previousScan = ViewBindings.findChildViewById(rootView, id);
      if (previousScan == null) {
        break missingId;
      }

      id = R.id.previous_scan_card;
      MaterialCardView previousScanCard = ViewBindings.findChildViewById(rootView, id);
      if (previousScanCard == null) {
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

      // Reached only when all twenty-four lookups succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayoutCompat.
      return new FragmentWennReviewDamageBinding((LinearLayoutCompat) rootView, buttonDamage,
          buttonDuplicate, buttonNotDamage, buttons, close, container, damageDescription,
          binding_dataForm, binding_detectedDamage, detectedDamageContainer, groupPictogram,
          headerDetectedDamage, headerPreviousScan, indicator, linearLayoutCompat, overlay,
          pictogramHint, previousScan, previousScanCard, save, scrollView, selectCarPart, title,
          warningNoPictogram);
    }
    // Reachable only through a break. getResourceName turns the numeric ID into its
    // package:type/name string, for example one ending in id/close when close was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block, and a layout that lacks a
    // view fails on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
