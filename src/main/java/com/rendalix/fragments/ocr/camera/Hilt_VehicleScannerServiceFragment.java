/*
 * Hands VehicleScannerServiceFragment to its own injector, cast from the component that
 * BaseVehicleScannerFragment returns from generatedComponent(), at most once per instance.
 */
package com.rendalix.fragments.ocr.camera;

/**
 * Base for VehicleScannerServiceFragment. The Hilt component is held by its parent class; this level only
 * swaps the injection for the subclass's own injector.
 */
public abstract class Hilt_VehicleScannerServiceFragment extends BaseVehicleScannerFragment {
  /**
   * Set true before the injector runs and never set back here.
   */
  public boolean injected = false;

  public Hilt_VehicleScannerServiceFragment() {
    super();
  }

  /**
   * The parent's onAttach calls this override; the flag turns a repeated call into a no-op.
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((VehicleScannerServiceFragment_GeneratedInjector) generatedComponent()).injectVehicleScannerServiceFragment((VehicleScannerServiceFragment) this);
    }
  }
}
