/*
 * Replaces the parent's injection step so QrScannerFragment's own injector fills its fields, while
 * the component, context wrapper and attach handling stay in the parent.
 */
package com.rendalix.fragments.childseats.camera;

/**
 * Base for QrScannerFragment. The Hilt component is held by its parent class; this level only
 * swaps the injection for the subclass's own injector.
 */
public abstract class Hilt_QrScannerFragment extends BaseQrScannerFragment {
  /**
   * Hides the parent's flag of the same name; only this one guards this override.
   */
  public boolean injected = false;

  public Hilt_QrScannerFragment(int i) {
    super(i);
  }

  /**
   * The parent's onAttach calls this override; the flag turns a repeated call into a no-op.
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((QrScannerFragment_GeneratedInjector) generatedComponent()).injectQrScannerFragment((QrScannerFragment) this);
    }
  }
}
