/*
 * Binds the scan-result layout: a mismatch notice, a client dropdown, two ComposeView hosts for
 * toolbar and vehicle summary, a start button, a warning view and an included progress bar. bind
 * looks up each child by id in order and breaks to a single error path at the first one absent.
 * The root itself fills both rootView and contentRoot. The progress-bar include is wrapped in its
 * own LayoutProgressBarBinding. Both inflate overloads create the tree and then call bind.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;
import com.rendalix.views.DropdownView;
import com.rendalix.views.WarningView;

public final class FragmentScanResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView carDetailsDoNotMatch;

  @NonNull
  public final DropdownView client;

  /**
   * Both ComposeView fields let Compose UI be placed inside this view-based layout.
   */
  @NonNull
  public final ComposeView composeToolbar;

  @NonNull
  public final ComposeView composeVehicleSummary;

  /**
   * The same object as rootView; bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  /**
   * A nested binding for the included progress-bar layout, not the included View itself.
   */
  @NonNull
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final Button start;

  @NonNull
  public final WarningView warning;

  public FragmentScanResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView carDetailsDoNotMatch, @NonNull DropdownView client,
      @NonNull ComposeView composeToolbar, @NonNull ComposeView composeVehicleSummary,
      @NonNull RelativeLayout contentRoot, @NonNull LayoutProgressBarBinding progressBar,
      @NonNull Button start, @NonNull WarningView warning) {
    this.rootView = rootView;
    this.carDetailsDoNotMatch = carDetailsDoNotMatch;
    this.client = client;
    this.composeToolbar = composeToolbar;
    this.composeVehicleSummary = composeVehicleSummary;
    this.contentRoot = contentRoot;
    this.progressBar = progressBar;
    this.start = start;
    this.warning = warning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching, when requested, happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanResultBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path after the block can name the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.car_details_do_not_match;
      TextView carDetailsDoNotMatch = ViewBindings.findChildViewById(rootView, id);
      if (carDetailsDoNotMatch == null) {
        break missingId;
      }

      id = R.id.client;
      DropdownView client = ViewBindings.findChildViewById(rootView, id);
      if (client == null) {
        break missingId;
      }

      id = R.id.compose_toolbar;
      ComposeView composeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (composeToolbar == null) {
        break missingId;
      }

      id = R.id.compose_vehicle_summary;
      ComposeView composeVehicleSummary = ViewBindings.findChildViewById(rootView, id);
      if (composeVehicleSummary == null) {
        break missingId;
      }

      // No lookup at this step: the root is itself this view, so id is left unchanged and nothing
      // can be missing here. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      // Found as a plain View because the included layout's structure is handled by
      // LayoutProgressBarBinding; a null breaks out with id at R.id.progress_bar.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Hands the included view to its own binding; that binding object, not the raw view, is what
      // the progressBar field keeps.
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      id = R.id.start;
      Button start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.warning;
      WarningView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      return new FragmentScanResultBinding((RelativeLayout) rootView, carDetailsDoNotMatch, client,
          composeToolbar, composeVehicleSummary, contentRoot, binding_progressBar, start, warning);
    }
    // Builds the message from the resource name of the id that failed, e.g. a missing start button
    // reports the name for R.id.start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
