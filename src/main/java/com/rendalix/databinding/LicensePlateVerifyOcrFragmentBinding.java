/*
 * Holds typed references to the views of the license_plate_verify_ocr_fragment layout, with a
 * CoordinatorLayout as root. inflate creates the tree and hands it to bind. bind resolves each
 * required child by id in a fixed order and gives the constructor either a complete set or
 * nothing. The constructor only assigns fields, and every field is final, so one instance maps
 * exactly one inflated tree. A missing child ends bind with an exception that names the first
 * absent id.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class LicensePlateVerifyOcrFragmentBinding implements ViewBinding {
    /**
     * The object getRoot returns; bind casts the root to CoordinatorLayout, so the layout root
     * must be that type or a subclass.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Declared as android.widget.Button, so any Button subclass the layout places under
     * action_button passes the cast.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final MaterialCardView imageCardview;

    /**
     * Typed TextInputEditText like licencePlateValue below; both must be that type or a subclass
     * of it in the layout.
     */
    @NonNull
    public final TextInputEditText licencePlateRegion;

    @NonNull
    public final TextInputEditText licencePlateValue;

    @NonNull
    public final MaterialCardView licensePlateCard;

    @NonNull
    public final AppCompatTextView licensePlateHint;

    @NonNull
    public final ProgressBar loading;

    /**
     * A LinearLayoutCompat group, so the caller works with the whole section as one view.
     */
    @NonNull
    public final LinearLayoutCompat noResultsSection;

    @NonNull
    public final Button secondaryActionButton;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Plain assignment only; values passed here directly, bypassing bind, are not checked for
     * null.
     */
    public LicensePlateVerifyOcrFragmentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button actionButton, @NonNull AppCompatImageView closeButton,
            @NonNull AppCompatTextView description, @NonNull AppCompatImageView image,
            @NonNull MaterialCardView imageCardview, @NonNull TextInputEditText licencePlateRegion,
            @NonNull TextInputEditText licencePlateValue, @NonNull MaterialCardView licensePlateCard,
            @NonNull AppCompatTextView licensePlateHint, @NonNull ProgressBar loading,
            @NonNull LinearLayoutCompat noResultsSection, @NonNull Button secondaryActionButton,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.description = description;
        this.image = image;
        this.imageCardview = imageCardview;
        this.licencePlateRegion = licencePlateRegion;
        this.licencePlateValue = licencePlateValue;
        this.licensePlateCard = licensePlateCard;
        this.licensePlateHint = licensePlateHint;
        this.loading = loading;
        this.noResultsSection = noResultsSection;
        this.secondaryActionButton = secondaryActionButton;
        this.title = title;
    }

    /**
     * Returns the CoordinatorLayout type rather than View, so callers can use its API without a
     * cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent; the root gets no layout params from a parent and
     * is not attached.
     */
    @NonNull
    public static LicensePlateVerifyOcrFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LicensePlateVerifyOcrFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed on purpose: the parent, if any, shapes the root's layout params, while
        // the returned view stays the layout root that bind expects rather than the parent.
        View root = inflater.inflate(R.layout.license_plate_verify_ocr_fragment, parent, false);
        // Requires a non-null parent when true; a null parent with true throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires all thirteen children before building the binding, so callers may use every field
     * without null checks.
     */
    @NonNull
    public static LicensePlateVerifyOcrFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Each step records its id before searching, so a break reports exactly that one.
            // Example: if only no_results_section is absent, the first ten lookups succeed, the
            // eleventh breaks, and the message names no_results_section.
            id = R.id.action_button;
            // The search covers views nested under rootView's children but never matches rootView
            // itself, and a miss yields null.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.close_button;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.description;
            AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_cardview;
            MaterialCardView imageCardview = ViewBindings.findChildViewById(rootView, id);
            if (imageCardview == null) {
                break missingId;
            }

            id = R.id.licence_plate_region;
            TextInputEditText licencePlateRegion = ViewBindings.findChildViewById(rootView, id);
            if (licencePlateRegion == null) {
                break missingId;
            }

            id = R.id.licence_plate_value;
            TextInputEditText licencePlateValue = ViewBindings.findChildViewById(rootView, id);
            if (licencePlateValue == null) {
                break missingId;
            }

            id = R.id.license_plate_card;
            MaterialCardView licensePlateCard = ViewBindings.findChildViewById(rootView, id);
            if (licensePlateCard == null) {
                break missingId;
            }

            id = R.id.license_plate_hint;
            AppCompatTextView licensePlateHint = ViewBindings.findChildViewById(rootView, id);
            if (licensePlateHint == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.no_results_section;
            LinearLayoutCompat noResultsSection = ViewBindings.findChildViewById(rootView, id);
            if (noResultsSection == null) {
                break missingId;
            }

            id = R.id.secondary_action_button;
            Button secondaryActionButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryActionButton == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Built only once every lookup has found a view; if the root is not a
            // CoordinatorLayout, this cast throws ClassCastException.
            return new LicensePlateVerifyOcrFragmentBinding((CoordinatorLayout) rootView,
                    actionButton, closeButton, description, image, imageCardview,
                    licencePlateRegion, licencePlateValue, licensePlateCard, licensePlateHint,
                    loading, noResultsSection, secondaryActionButton, title);
        }
        // Reached only through a break; converts the numeric id to its resource name so the error
        // says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails fast with a NullPointerException that carries the missing view's name, instead of
        // leaving a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
