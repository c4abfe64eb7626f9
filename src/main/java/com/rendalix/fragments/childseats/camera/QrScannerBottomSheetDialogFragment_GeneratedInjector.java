package com.rendalix.fragments.childseats.camera;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The generated interface to inject Hilt members into {@link com.rendalix.fragments.childseats.camera.QrScannerBottomSheetDialogFragment}. Used internally by Hilt.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = QrScannerBottomSheetDialogFragment.class
)
@GeneratedEntryPoint
public interface QrScannerBottomSheetDialogFragment_GeneratedInjector {
  /**
   * Hilt calls this to fill the dialog fragment's injected fields; only the parameter type
   * matters.
   */
  void injectQrScannerBottomSheetDialogFragment(QrScannerBottomSheetDialogFragment lockFragment);
}
