/*
 * Binds view_photo_grid_item: a FixedRatioFrameLayout root holding an ImageView close, an
 * AppCompatImageView image and two ProgressBars, loading and processing. inflate builds the view
 * from the layout and passes it to bind. bind looks up the four children in that order and throws
 * a NullPointerException naming the first one it cannot find.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;
import com.rendalix.views.FixedRatioFrameLayout;

public final class ViewPhotoGridItemBinding implements ViewBinding {
  @NonNull
  public final FixedRatioFrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ProgressBar processing;

  public ViewPhotoGridItemBinding(@NonNull FixedRatioFrameLayout rootView,
      @NonNull ImageView close, @NonNull AppCompatImageView image, @NonNull ProgressBar loading,
      @NonNull ProgressBar processing) {
    this.rootView = rootView;
    this.close = close;
    this.image = image;
    this.loading = loading;
    this.processing = processing;
  }

  @Override
  @NonNull
  public FixedRatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params for the root, because attaching happens separately below.
    // It must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.view_photo_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoGridItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // For example, if close, image and loading are found but processing is not, id is
    // R.id.processing at the break and the message names processing.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.processing;
      ProgressBar processing = ViewBindings.findChildViewById(rootView, id);
      if (processing == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A missing child is therefore
      // reported first, and a root of the wrong type then fails here with ClassCastException.
      return new ViewPhotoGridItemBinding((FixedRatioFrameLayout) rootView, close, image, loading,
          processing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
