/*
 * Typed view holder for the activity_capture_photo layout. Each required child is looked up by id
 * once and kept in a final field, so callers use fields instead of findViewById. The layout holds
 * a camera view, a capture button and a loading indicator, alongside a preview area with a
 * zoomable image and accept and deny buttons. Both inflate overloads end in bind, the single place
 * that builds an instance, and bind throws as soon as any expected view is absent.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.zoom.ZoomImageView;
import pl.velrabex.camera.CameraView;

import com.rendalix.R;

public final class ActivityCapturePhotoBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the view it receives to FrameLayout, so the
   * layout root must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final Button capturePhotoButton;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final Button takenPhotoAccept;

  @NonNull
  public final Button takenPhotoDeny;

  @NonNull
  public final ZoomImageView takenPhotoPreview;

  @NonNull
  public final FrameLayout takenPhotoPreviewContainer;

  @NonNull
  public final LinearLayout takePhotoConfirmationControls;

  /**
   * Takes views that have already been found. Calling it directly skips bind's id checks, so every
   * argument must be the matching non-null view.
   */
  public ActivityCapturePhotoBinding(@NonNull FrameLayout rootView, @NonNull CameraView cameraView, @NonNull Button capturePhotoButton, @NonNull ProgressBar loadingIndicator, @NonNull Button takenPhotoAccept, @NonNull Button takenPhotoDeny, @NonNull ZoomImageView takenPhotoPreview, @NonNull FrameLayout takenPhotoPreviewContainer, @NonNull LinearLayout takePhotoConfirmationControls) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.capturePhotoButton = capturePhotoButton;
    this.loadingIndicator = loadingIndicator;
    this.takenPhotoAccept = takenPhotoAccept;
    this.takenPhotoDeny = takenPhotoDeny;
    this.takenPhotoPreview = takenPhotoPreview;
    this.takenPhotoPreviewContainer = takenPhotoPreviewContainer;
    this.takePhotoConfirmationControls = takePhotoConfirmationControls;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCapturePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCapturePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards. That way the
    // inflated layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_capture_photo, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCapturePhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: each lookup stores its id before searching, so a break leaves id naming the
    // first view that was not found. Reaching the return means all views were found.
    missingId: {
      id = R.id.camera_view;
      // findChildViewById searches the root's descendants, so these views may sit at any depth
      // under the root, not only as direct children.
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.capture_photo_button;
      Button capturePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (capturePhotoButton == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.taken_photo_accept;
      Button takenPhotoAccept = ViewBindings.findChildViewById(rootView, id);
      if (takenPhotoAccept == null) {
        break missingId;
      }

      id = R.id.taken_photo_deny;
      Button takenPhotoDeny = ViewBindings.findChildViewById(rootView, id);
      if (takenPhotoDeny == null) {
        break missingId;
      }

      id = R.id.taken_photo_preview;
      ZoomImageView takenPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (takenPhotoPreview == null) {
        break missingId;
      }

      id = R.id.taken_photo_preview_container;
      FrameLayout takenPhotoPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (takenPhotoPreviewContainer == null) {
        break missingId;
      }

      id = R.id.take_photo_confirmation_controls;
      LinearLayout takePhotoConfirmationControls = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoConfirmationControls == null) {
        break missingId;
      }

      // The cast relies on the layout root being a FrameLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityCapturePhotoBinding((FrameLayout) rootView, cameraView, capturePhotoButton, loadingIndicator, takenPhotoAccept, takenPhotoDeny, takenPhotoPreview, takenPhotoPreviewContainer, takePhotoConfirmationControls);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the
    // missing view by its XML id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
