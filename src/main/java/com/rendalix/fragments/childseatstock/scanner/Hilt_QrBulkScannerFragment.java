/*
 * Reuses the parent's component and attach handling and changes only inject(). That method casts
 * the component to QrBulkScannerFragment_GeneratedInjector, which the component must therefore
 * implement.
 */
package com.rendalix.fragments.childseatstock.scanner;

import com.rendalix.fragments.childseats.camera.BaseQrScannerFragment;

/**
 * Base for QrBulkScannerFragment. The Hilt component is held by its parent class; this level only
 * swaps the injection for the subclass's own injector.
 */
public abstract class Hilt_QrBulkScannerFragment extends BaseQrScannerFragment {
  /**
   * Only this class's inject() reads or sets this flag.
   */
  public boolean injected = false;

  /**
   * The only constructor; it passes the layout id on to BaseQrScannerFragment.
   */
  public Hilt_QrBulkScannerFragment(int i) {
    super(i);
  }

  /**
   * The parent's onAttach calls this override; the flag turns a repeated call into a no-op.
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((QrBulkScannerFragment_GeneratedInjector) generatedComponent()).injectQrBulkScannerFragment((QrBulkScannerFragment) this);
    }
  }
}
