/*
 * Binds the fragment_qr_scanner layout. Its FrameLayout root stacks a CameraX PreviewView, a
 * GraphicOverlay, a camera-permission overlay view and back and manual MaterialButtons. The layout
 * is used on its own through inflate and also as the nested scannerLayout of
 * FragmentQrBulkScannerBinding, which calls bind on the include root. bind requires all five
 * views, checks them in declaration order and throws naming the first missing id. A returned
 * binding always has every field non-null.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.rendalix.R;
import com.rendalix.imageprocessing.core.graphic.GraphicOverlay;

public final class FragmentQrScannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final View cameraPermissionOverlayRoot;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final MaterialButton manualButton;

  @NonNull
  public final PreviewView previewView;

  public FragmentQrScannerBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton backButton, @NonNull View cameraPermissionOverlayRoot, @NonNull GraphicOverlay graphicOverlay, @NonNull MaterialButton manualButton, @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cameraPermissionOverlayRoot = cameraPermissionOverlayRoot;
    this.graphicOverlay = graphicOverlay;
    this.manualButton = manualButton;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachToParent requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The ids are checked in declaration order, so when several are missing the message names the
    // earliest; with both back_button and preview_view absent, it reports back_button.
    missingId: {
      id = R.id.back_button;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.camera_permission_overlay_root;
      // The overlay is bound as a plain View, so any widget type at this id passes and only its
      // presence is checked.
      View cameraPermissionOverlayRoot = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionOverlayRoot == null) {
        break missingId;
      }

      id = R.id.graphic_overlay;
      // GraphicOverlay is resolved by id like the platform widgets; its type is only asserted
      // through the assignment.
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.manual_button;
      MaterialButton manualButton = ViewBindings.findChildViewById(rootView, id);
      if (manualButton == null) {
        break missingId;
      }

      id = R.id.preview_view;
      // The preview is checked last, so its absence is reported only when the four views before it
      // were found.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, including when this layout is bound as an include from the
      // bulk scanner; another type throws ClassCastException.
      return new FragmentQrScannerBinding((FrameLayout) rootView, backButton, cameraPermissionOverlayRoot, graphicOverlay, manualButton, previewView);
    }
    // The message carries the resource name of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
