/*
 * QrBulkScannerFragment's component implements this interface. That is what lets
 * Hilt_QrBulkScannerFragment.inject() cast the component to it.
 */
package com.rendalix.fragments.childseatstock.scanner;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installing in FragmentComponent puts this injection method on the component that fragments
 * receive.
 */
@OriginatingElement(
    topLevelClass = QrBulkScannerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface QrBulkScannerFragment_GeneratedInjector {
  /**
   * Hilt's FragmentComponent implements this so QrBulkScannerFragment can have its injected
   * fields filled in.
   */
  void injectQrBulkScannerFragment(QrBulkScannerFragment qrBulkScannerFragment);
}
