/*
 * Binds view_photo_grid into an existing parent that then serves as the binding's root. No child
 * views are looked up.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.rendalix.R;

public final class ViewPhotoGridBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewPhotoGridBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoGridBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any View is accepted here, because no cast or lookup is made.
    return new ViewPhotoGridBinding(rootView);
  }

  @NonNull
  public static ViewPhotoGridBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is added into it and it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so parent is what bind receives.
    inflater.inflate(R.layout.view_photo_grid, parent);
    return bind(parent);
  }
}
