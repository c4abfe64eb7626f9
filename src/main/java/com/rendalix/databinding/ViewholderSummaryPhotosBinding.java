/*
 * Binds a layout whose FrameLayout root contains one PhotoSelectGridView with id photos. bind
 * looks that view up and throws, naming the id, if it is absent.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;
import com.rendalix.views.PhotoSelectGridView;

public final class ViewholderSummaryPhotosBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PhotoSelectGridView photos;

  public ViewholderSummaryPhotosBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoSelectGridView photos) {
    this.rootView = rootView;
    this.photos = photos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSummaryPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSummaryPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated FrameLayout, which bind expects as its root.
    // Adding to parent happens below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.viewholder_summary_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSummaryPhotosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one child is required here, so the error path can report nothing but the photos id.
      id = R.id.photos;
      PhotoSelectGridView photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the grid was found, so a wrong root type surfaces as
      // ClassCastException.
      return new ViewholderSummaryPhotosBinding((FrameLayout) rootView, photos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
