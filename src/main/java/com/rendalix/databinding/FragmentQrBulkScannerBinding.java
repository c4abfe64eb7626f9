/*
 * Binds the fragment_qr_bulk_scanner layout: a LinearLayout root with a CoordinatorLayout, a
 * finish Button, a TextView for the scanned-seats count and an included scanner layout. The
 * include is exposed as a FragmentQrScannerBinding, so its camera preview and buttons are reached
 * through scannerLayout. inflate builds the tree, and bind resolves the direct children in order
 * before binding the include. A missing view at either level throws, naming its id.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;

public final class FragmentQrBulkScannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final TextView scannedSeatsCount;

  @NonNull
  public final FragmentQrScannerBinding scannerLayout;

  public FragmentQrBulkScannerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentRoot, @NonNull CoordinatorLayout coordinatorLayout, @NonNull Button finishButton, @NonNull TextView scannedSeatsCount, @NonNull FragmentQrScannerBinding scannerLayout) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.coordinatorLayout = coordinatorLayout;
    this.finishButton = finishButton;
    this.scannedSeatsCount = scannedSeatsCount;
    this.scannerLayout = scannerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrBulkScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrBulkScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_qr_bulk_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrBulkScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // contentRoot is the root view itself, so it needs no lookup and can never be the missing
      // view. rootView and contentRoot therefore refer to the same LinearLayout.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.finish_button;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.scanned_seats_count;
      TextView scannedSeatsCount = ViewBindings.findChildViewById(rootView, id);
      if (scannedSeatsCount == null) {
        break missingId;
      }

      // The include is checked last among the direct children, so a missing include is reported
      // only when the other three were found.
      id = R.id.scanner_layout;
      View scannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scannerLayout == null) {
        break missingId;
      }
      // FragmentQrScannerBinding.bind then checks its five views under the include root and throws
      // for the first absent one. One bind here therefore validates both layouts.
      FragmentQrScannerBinding binding_scannerLayout = FragmentQrScannerBinding.bind(scannerLayout);

      // The same root object is passed as both rootView and contentRoot.
      return new FragmentQrBulkScannerBinding((LinearLayout) rootView, contentRoot, coordinatorLayout, finishButton, scannedSeatsCount, binding_scannerLayout);
    }
    // The message names the id held at the break, for example finish_button when that button is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
