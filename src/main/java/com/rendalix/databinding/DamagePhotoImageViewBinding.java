/*
 * Typed view holder for the damage_photo_image_view layout: an ImageView and an included progress
 * bar layout under a FrameLayout root. bind finds the image by id, then finds the include's root
 * and wraps it in LayoutProgressBarBinding, so the progress bar's own views are reached through
 * that nested binding.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;

public final class DamagePhotoImageViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * A nested binding, not a ProgressBar: the views of the included layout are accessed through it.
   */
  @NonNull
  public final LayoutProgressBarBinding progressBar;

  public DamagePhotoImageViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView image, @NonNull LayoutProgressBarBinding progressBar) {
    this.rootView = rootView;
    this.image = image;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DamagePhotoImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DamagePhotoImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.damage_photo_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DamagePhotoImageViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Searched as a plain View because the include is checked and wrapped by
      // LayoutProgressBarBinding.bind on the next step.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      // Reached only after both lookups succeed. The FrameLayout cast requires the layout root
      // itself.
      return new DamagePhotoImageViewBinding((FrameLayout) rootView, image, binding_progressBar);
    }
    // id still names the lookup that failed, image or progress_bar, so the message points at that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
