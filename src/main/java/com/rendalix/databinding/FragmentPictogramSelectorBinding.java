/*
 * Binds the fragment_pictogram_selector layout: a LinearLayout root holding a close Button and an
 * included pictogram layout wrapped in PictogramPlusLayoutBinding. inflate builds the tree and
 * passes its root to bind. bind finds close and then the include, binds the include's own views,
 * and only then constructs this binding. If either id is absent, it throws with that id's resource
 * name.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;

public final class FragmentPictogramSelectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final PictogramPlusLayoutBinding pictogram;

  public FragmentPictogramSelectorBinding(@NonNull LinearLayout rootView, @NonNull Button close, @NonNull PictogramPlusLayoutBinding pictogram) {
    this.rootView = rootView;
    this.close = close;
    this.pictogram = pictogram;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictogramSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictogramSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, so a null parent is allowed unless attachToParent is
    // true, where addView needs it.
    View root = inflater.inflate(R.layout.fragment_pictogram_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictogramSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block keeps one exit for every miss, so id at the break is always the view that
    // failed.
    missingId: {
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.pictogram;
      // The include is checked for presence as a plain View before its own views are bound.
      View pictogram = ViewBindings.findChildViewById(rootView, id);
      if (pictogram == null) {
        break missingId;
      }
      // The included layout's children are looked up under the include root, so ids inside it are
      // not confused with ids in this layout.
      PictogramPlusLayoutBinding binding_pictogram = PictogramPlusLayoutBinding.bind(pictogram);

      // The cast requires the layout root to be a LinearLayout; another type throws
      // ClassCastException.
      return new FragmentPictogramSelectorBinding((LinearLayout) rootView, close, binding_pictogram);
    }
    // The message carries the resource name of the first missing view, for example close when the
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
