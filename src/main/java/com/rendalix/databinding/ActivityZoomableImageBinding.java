/*
 * Typed view holder for the activity_zoomable_image layout: a zoomable image view and a loading
 * progress bar, resolved by id in bind and kept in final fields. Both inflate overloads inflate
 * the layout and pass the root to bind, which throws if either view is missing.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.zoom.ZoomImageView;

import com.rendalix.R;

public final class ActivityZoomableImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ZoomImageView imageView;

  @NonNull
  public final ProgressBar loading;

  public ActivityZoomableImageBinding(@NonNull FrameLayout rootView, @NonNull ZoomImageView imageView, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZoomableImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller has to place getRoot() into a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZoomableImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zoomable_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZoomableImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id looked up, so after a break it names the view that was not found
    // and the lookups after it are skipped.
    missingId: {
      id = R.id.image_view;
      ZoomImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Reached only when both views exist. The FrameLayout cast requires bind to receive the
      // layout root, not one of its children.
      return new ActivityZoomableImageBinding((FrameLayout) rootView, imageView, loading);
    }
    // Builds the error message from the resource entry name of the id that failed, for example the
    // name of image_view when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
