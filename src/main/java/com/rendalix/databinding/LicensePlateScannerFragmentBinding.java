/*
 * Wraps the views of the license_plate_scanner_fragment layout in typed final fields, so callers
 * reach each one without looking it up again. Control runs inflate, then bind, then the
 * constructor. inflate builds the view tree, bind finds each required child by id and casts the
 * root, and the constructor only stores what it receives. Fields are set once, so an instance
 * stays tied to the one tree it was built from. bind throws rather than return a partly filled
 * object when a required child is absent.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;
import com.rendalix.fragments.ocr.camera.RoiOverlay;
import com.google.android.material.button.MaterialButton;

public final class LicensePlateScannerFragmentBinding implements ViewBinding {
    /**
     * Same object that getRoot returns; bind's cast means the layout root must be a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final Barrier barrierBottom;

    @NonNull
    public final Barrier barrierTop;

    @NonNull
    public final View blackscreen;

    @NonNull
    public final View cameraPermissionOverlayRoot;

    @NonNull
    public final PreviewView cameraPreview;

    @NonNull
    public final AppCompatButton capturePhotoButton;

    @NonNull
    public final AppCompatTextView hintScan;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final MaterialButton manualButton;

    /**
     * The view under roi_overlay must exist and be a RoiOverlay; if the type differs, the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RoiOverlay roiOverlay;

    @NonNull
    public final View scannerRoi;

    @NonNull
    public final AppCompatButton torchButton;

    /**
     * Stores the references it gets without checking them; bind is the path that ensures none is
     * null.
     */
    public LicensePlateScannerFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton backButton, @NonNull Barrier barrierBottom,
            @NonNull Barrier barrierTop, @NonNull View blackscreen,
            @NonNull View cameraPermissionOverlayRoot, @NonNull PreviewView cameraPreview,
            @NonNull AppCompatButton capturePhotoButton, @NonNull AppCompatTextView hintScan,
            @NonNull ProgressBar loadingIndicator, @NonNull MaterialButton manualButton,
            @NonNull RoiOverlay roiOverlay, @NonNull View scannerRoi,
            @NonNull AppCompatButton torchButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.barrierBottom = barrierBottom;
        this.barrierTop = barrierTop;
        this.blackscreen = blackscreen;
        this.cameraPermissionOverlayRoot = cameraPermissionOverlayRoot;
        this.cameraPreview = cameraPreview;
        this.capturePhotoButton = capturePhotoButton;
        this.hintScan = hintScan;
        this.loadingIndicator = loadingIndicator;
        this.manualButton = manualButton;
        this.roiOverlay = roiOverlay;
        this.scannerRoi = scannerRoi;
        this.torchButton = torchButton;
    }

    /**
     * Meets the ViewBinding contract while returning the concrete ConstraintLayout type, so
     * callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is attached
     * nowhere.
     */
    @NonNull
    public static LicensePlateScannerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LicensePlateScannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false and attaches below instead: a given parent still lets the inflater
        // build the root's layout params, and the call returns the layout root rather than the
        // parent, which is what bind needs.
        View root = inflater.inflate(R.layout.license_plate_scanner_fragment, parent, false);
        // A true attachToParent needs a non-null parent; with a null parent, addView is called on
        // null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks thirteen children in a fixed order, each by its R.id constant, and builds the binding
     * only when all are present; it also works on a tree inflated some other way.
     */
    @NonNull
    public static LicensePlateScannerFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is set before each lookup, so a break leaves it holding the id that failed.
            // Example: with hint_scan and torch_button both absent, the checks pass through
            // capture_photo_button, stop at hint_scan, and only hint_scan is reported.
            id = R.id.back_button;
            // ViewBindings.findChildViewById searches below rootView's children, not rootView
            // itself, and returns null when nothing matches; the generic result is cast to the
            // declared type on assignment.
            MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.barrier_bottom;
            Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
            if (barrierBottom == null) {
                break missingId;
            }

            id = R.id.barrier_top;
            Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
            if (barrierTop == null) {
                break missingId;
            }

            id = R.id.blackscreen;
            View blackscreen = ViewBindings.findChildViewById(rootView, id);
            if (blackscreen == null) {
                break missingId;
            }

            id = R.id.camera_permission_overlay_root;
            View cameraPermissionOverlayRoot = ViewBindings.findChildViewById(rootView, id);
            if (cameraPermissionOverlayRoot == null) {
                break missingId;
            }

            id = R.id.camera_preview;
            PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreview == null) {
                break missingId;
            }

            id = R.id.capture_photo_button;
            AppCompatButton capturePhotoButton = ViewBindings.findChildViewById(rootView, id);
            if (capturePhotoButton == null) {
                break missingId;
            }

            id = R.id.hint_scan;
            AppCompatTextView hintScan = ViewBindings.findChildViewById(rootView, id);
            if (hintScan == null) {
                break missingId;
            }

            id = R.id.loading_indicator;
            ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.manual_button;
            MaterialButton manualButton = ViewBindings.findChildViewById(rootView, id);
            if (manualButton == null) {
                break missingId;
            }

            id = R.id.roi_overlay;
            RoiOverlay roiOverlay = ViewBindings.findChildViewById(rootView, id);
            if (roiOverlay == null) {
                break missingId;
            }

            id = R.id.scanner_roi;
            View scannerRoi = ViewBindings.findChildViewById(rootView, id);
            if (scannerRoi == null) {
                break missingId;
            }

            id = R.id.torch_button;
            AppCompatButton torchButton = ViewBindings.findChildViewById(rootView, id);
            if (torchButton == null) {
                break missingId;
            }

            // Reached only after all thirteen checks pass; the rootView cast throws
            // ClassCastException if the layout root is some other type.
            return new LicensePlateScannerFragmentBinding((ConstraintLayout) rootView, backButton,
                    barrierBottom, barrierTop, blackscreen, cameraPermissionOverlayRoot,
                    cameraPreview, capturePhotoButton, hintScan, loadingIndicator, manualButton,
                    roiOverlay, scannerRoi, torchButton);
        }
        // Runs only after a break; getResourceName turns the numeric id into a readable
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that does not match fails here at bind time, not later when a field is first
        // used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
