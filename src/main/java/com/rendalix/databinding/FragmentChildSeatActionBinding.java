/*
 * Holds typed references to the views of the child-seat action screen so that callers do not have
 * to look them up by id again. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or calls bind on a root it has already inflated. bind searches
 * for each required child by id in a fixed order and builds an instance only when all of them are
 * found. The first child it cannot find stops the search, and bind throws a NullPointerException
 * that names that id. The fields are final and set once in the constructor.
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
import com.rendalix.views.DropdownView;
import com.rendalix.views.PhotoSelectGridView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

// Type-safe view accessor for fragment_child_seat_action.xml.
public final class FragmentChildSeatActionBinding implements ViewBinding {
  /**
   * The outermost view of the inflated layout. bind casts the root it is given to LinearLayout, so
   * a layout whose root is any other type fails with a ClassCastException, not the missing-view
   * error.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Fields, constructor parameters, assignments and bind's constructor call all list the views in
   * the same alphabetical order. Adding or removing a view means changing all four places
   * together.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialCheckBox checkboxReturnedAfterHours;

  @NonNull
  public final LinearLayout cleaningCodesCheckboxes;

  @NonNull
  public final TextView cleaningCodesHeader;

  @NonNull
  public final DropdownView clientDropdown;

  @NonNull
  public final TextView clientHeader;

  @NonNull
  public final TextView clientText;

  @NonNull
  public final TextInputEditText dateInput;

  @NonNull
  public final TextInputLayout dateInputLayout;

  @NonNull
  public final TextView idHeader;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView lastUpdateDate;

  @NonNull
  public final TextView lastUpdateDateHeader;

  @NonNull
  public final TextView modelHeader;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextInputEditText note;

  @NonNull
  public final PhotoSelectGridView photoGridView;

  @NonNull
  public final TextInputEditText placeInput;

  @NonNull
  public final TextInputLayout placeInputLayout;

  @NonNull
  public final TextView ranHeader;

  @NonNull
  public final TextInputEditText ranInput;

  @NonNull
  public final TextInputLayout ranInputLayout;

  @NonNull
  public final TextView ranText;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final Button secondAction;

  @NonNull
  public final DropdownView siteDropdown;

  @NonNull
  public final TextView siteHeader;

  @NonNull
  public final TextView siteText;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextInputLayout tilNote;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView typeHeader;

  @NonNull
  public final TextView typeText;

  public FragmentChildSeatActionBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionButton, @NonNull ImageView back,
      @NonNull MaterialCheckBox checkboxReturnedAfterHours,
      @NonNull LinearLayout cleaningCodesCheckboxes, @NonNull TextView cleaningCodesHeader,
      @NonNull DropdownView clientDropdown, @NonNull TextView clientHeader,
      @NonNull TextView clientText, @NonNull TextInputEditText dateInput,
      @NonNull TextInputLayout dateInputLayout, @NonNull TextView idHeader,
      @NonNull TextView idText, @NonNull TextView lastUpdateDate,
      @NonNull TextView lastUpdateDateHeader, @NonNull TextView modelHeader,
      @NonNull TextView modelText, @NonNull TextInputEditText note,
      @NonNull PhotoSelectGridView photoGridView, @NonNull TextInputEditText placeInput,
      @NonNull TextInputLayout placeInputLayout, @NonNull TextView ranHeader,
      @NonNull TextInputEditText ranInput, @NonNull TextInputLayout ranInputLayout,
      @NonNull TextView ranText, @NonNull Button removeButton, @NonNull Button secondAction,
      @NonNull DropdownView siteDropdown, @NonNull TextView siteHeader, @NonNull TextView siteText,
      @NonNull TextView status, @NonNull TextInputLayout tilNote, @NonNull TextView title,
      @NonNull TextView typeHeader, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.back = back;
    this.checkboxReturnedAfterHours = checkboxReturnedAfterHours;
    this.cleaningCodesCheckboxes = cleaningCodesCheckboxes;
    this.cleaningCodesHeader = cleaningCodesHeader;
    this.clientDropdown = clientDropdown;
    this.clientHeader = clientHeader;
    this.clientText = clientText;
    this.dateInput = dateInput;
    this.dateInputLayout = dateInputLayout;
    this.idHeader = idHeader;
    this.idText = idText;
    this.lastUpdateDate = lastUpdateDate;
    this.lastUpdateDateHeader = lastUpdateDateHeader;
    this.modelHeader = modelHeader;
    this.modelText = modelText;
    this.note = note;
    this.photoGridView = photoGridView;
    this.placeInput = placeInput;
    this.placeInputLayout = placeInputLayout;
    this.ranHeader = ranHeader;
    this.ranInput = ranInput;
    this.ranInputLayout = ranInputLayout;
    this.ranText = ranText;
    this.removeButton = removeButton;
    this.secondAction = secondAction;
    this.siteDropdown = siteDropdown;
    this.siteHeader = siteHeader;
    this.siteText = siteText;
    this.status = status;
    this.tilNote = tilNote;
    this.title = title;
    this.typeHeader = typeHeader;
    this.typeText = typeText;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers get the layout type
   * without a cast. It returns the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has nothing to resolve the root's layout attributes
   * against. The caller must set layout parameters when it adds the view somewhere.
   */
  @NonNull
  public static FragmentChildSeatActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root's layout attributes are resolved for
   * parent's layout type. It then adds the root by hand only when asked. When attachToParent is
   * true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentChildSeatActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_child_seat_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so an inflated layout that lacks a required id fails the
    // same way as a direct bind call. If attachToParent was true, the root has already been added
    // to parent by the time that failure is thrown.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView and returns a binding only if all are found. For
   * example, if back is absent, id still equals R.id.back when the lookup fails. The break then
   * leaves the block before the constructor runs, and the thrown message names that resource.
   * Views after the first missing one are never searched for, so each call reports exactly one
   * absence.
   */
  @NonNull
  public static FragmentChildSeatActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The only way to reach the code after this block is a break from inside it, because a
    // complete run returns from within the block.
    missingId: {
      id = R.id.action_button;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches. The result is assigned to the declared
      // type, so a view with this id but a different class throws ClassCastException here, not the
      // missing-view error.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.checkbox_returnedAfterHours;
      MaterialCheckBox checkboxReturnedAfterHours = ViewBindings.findChildViewById(rootView, id);
      if (checkboxReturnedAfterHours == null) {
        break missingId;
      }

      id = R.id.cleaning_codes_checkboxes;
      LinearLayout cleaningCodesCheckboxes = ViewBindings.findChildViewById(rootView, id);
      if (cleaningCodesCheckboxes == null) {
        break missingId;
      }

      id = R.id.cleaning_codes_header;
      TextView cleaningCodesHeader = ViewBindings.findChildViewById(rootView, id);
      if (cleaningCodesHeader == null) {
        break missingId;
      }

      id = R.id.client_dropdown;
      DropdownView clientDropdown = ViewBindings.findChildViewById(rootView, id);
      if (clientDropdown == null) {
        break missingId;
      }

      id = R.id.client_header;
      TextView clientHeader = ViewBindings.findChildViewById(rootView, id);
      if (clientHeader == null) {
        break missingId;
      }

      id = R.id.client_text;
      TextView clientText = ViewBindings.findChildViewById(rootView, id);
      if (clientText == null) {
        break missingId;
      }

      // The text field and the layout around it are looked up under separate ids, and both are
      // required. A layout that keeps only one of them makes bind fail.
      id = R.id.date_input;
      TextInputEditText dateInput = ViewBindings.findChildViewById(rootView, id);
      if (dateInput == null) {
        break missingId;
      }

      id = R.id.date_input_layout;
      TextInputLayout dateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateInputLayout == null) {
        break missingId;
      }

      id = R.id.id_header;
      TextView idHeader = ViewBindings.findChildViewById(rootView, id);
      if (idHeader == null) {
        break missingId;
      }

      id = R.id.id_text;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.last_update_date;
      TextView lastUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateDate == null) {
        break missingId;
      }

      id = R.id.last_update_date_header;
      TextView lastUpdateDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateDateHeader == null) {
        break missingId;
      }

      id = R.id.model_header;
      TextView modelHeader = ViewBindings.findChildViewById(rootView, id);
      if (modelHeader == null) {
        break missingId;
      }

      id = R.id.model_text;
      TextView modelText = ViewBindings.findChildViewById(rootView, id);
      if (modelText == null) {
        break missingId;
      }

      id = R.id.note;
      TextInputEditText note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      // Custom view types such as PhotoSelectGridView are found exactly like framework widgets.
      // Only the id and a compatible class in the layout matter.
      id = R.id.photo_grid_view;
      PhotoSelectGridView photoGridView = ViewBindings.findChildViewById(rootView, id);
      if (photoGridView == null) {
        break missingId;
      }

      id = R.id.place_input;
      TextInputEditText placeInput = ViewBindings.findChildViewById(rootView, id);
      if (placeInput == null) {
        break missingId;
      }

      id = R.id.place_input_layout;
      TextInputLayout placeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeInputLayout == null) {
        break missingId;
      }

      id = R.id.ran_header;
      TextView ranHeader = ViewBindings.findChildViewById(rootView, id);
      if (ranHeader == null) {
        break missingId;
      }

      id = R.id.ran_input;
      TextInputEditText ranInput = ViewBindings.findChildViewById(rootView, id);
      if (ranInput == null) {
        break missingId;
      }

      id = R.id.ran_input_layout;
      TextInputLayout ranInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ranInputLayout == null) {
        break missingId;
      }

      id = R.id.ran_text;
      TextView ranText = ViewBindings.findChildViewById(rootView, id);
      if (ranText == null) {
        break missingId;
      }

      id = R.id.remove_button;
      Button removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported when several views are missing. Here
      // secondAction is checked after removeButton, so if both are missing, the error names
      // remove_button.
      id = R.id.second_action;
      Button secondAction = ViewBindings.findChildViewById(rootView, id);
      if (secondAction == null) {
        break missingId;
      }

      id = R.id.site_dropdown;
      DropdownView siteDropdown = ViewBindings.findChildViewById(rootView, id);
      if (siteDropdown == null) {
        break missingId;
      }

      id = R.id.site_header;
      TextView siteHeader = ViewBindings.findChildViewById(rootView, id);
      if (siteHeader == null) {
        break missingId;
      }

      id = R.id.site_text;
      TextView siteText = ViewBindings.findChildViewById(rootView, id);
      if (siteText == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.til_note;
      TextInputLayout tilNote = ViewBindings.findChildViewById(rootView, id);
      if (tilNote == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_header;
      TextView typeHeader = ViewBindings.findChildViewById(rootView, id);
      if (typeHeader == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // This point is reached only after all thirty-four lookups have returned a view. The
      // arguments are positional, so swapping two of the same type, such as two TextViews, would
      // still compile but would wire each field to the other's view.
      return new FragmentChildSeatActionBinding((LinearLayout) rootView, actionButton, back,
          checkboxReturnedAfterHours, cleaningCodesCheckboxes, cleaningCodesHeader, clientDropdown,
          clientHeader, clientText, dateInput, dateInputLayout, idHeader, idText, lastUpdateDate,
          lastUpdateDateHeader, modelHeader, modelText, note, photoGridView, placeInput,
          placeInputLayout, ranHeader, ranInput, ranInputLayout, ranText, removeButton, secondAction,
          siteDropdown, siteHeader, siteText, status, tilNote, title, typeHeader, typeText);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message ends
    // in something like id/back instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException. Callers that want to handle a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
