/*
 * Binds the views of the fragment_ocr_camera layout, whose root is a ConstraintLayout, to typed
 * final fields. These cover a CameraX preview view, a graphic overlay, a capture button, a header
 * and a card. Both inflate overloads create the tree and delegate to bind, which finds the five
 * child views by ID in the order listed. Bind returns the binding only when all five are present;
 * otherwise it throws a NullPointerException with the first missing ID's resource name. The root
 * is typed as ConstraintLayout, so getRoot returns that type without a cast at the call site.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;
import com.rendalix.imageprocessing.core.graphic.GraphicOverlay;

public final class FragmentOcrCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cameraPermissionOverlayCard;

  @NonNull
  public final Button capturePhotoButton;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final TextView header;

  @NonNull
  public final PreviewView previewView;

  /**
   * Assigns the views without checks; bind supplies views it has confirmed are present.
   */
  public FragmentOcrCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cameraPermissionOverlayCard, @NonNull Button capturePhotoButton,
      @NonNull GraphicOverlay graphicOverlay, @NonNull TextView header,
      @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.cameraPermissionOverlayCard = cameraPermissionOverlayCard;
    this.capturePhotoButton = capturePhotoButton;
    this.graphicOverlay = graphicOverlay;
    this.header = header;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOcrCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcrCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters but never attaches here; attaching, when
    // requested, is done by addView. That call requires a non-null parent, or it throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ocr_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOcrCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The labeled block exits early on the first null lookup. The code after the block can then
    // read the last assigned id to report which view was missing, for example R.id.graphic_overlay
    // when the card and button exist but the overlay does not.
    missingId: {
      id = R.id.camera_permission_overlay_card;
      CardView cameraPermissionOverlayCard = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionOverlayCard == null) {
        break missingId;
      }

      id = R.id.capture_photo_button;
      Button capturePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (capturePhotoButton == null) {
        break missingId;
      }

      id = R.id.graphic_overlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // Runs only once all five views are found; a root that is not a ConstraintLayout fails this
      // cast with a ClassCastException.
      return new FragmentOcrCameraBinding((ConstraintLayout) rootView, cameraPermissionOverlayCard,
          capturePhotoButton, graphicOverlay, header, previewView);
    }
    // Converts the failed numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
