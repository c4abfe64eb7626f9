package com.rendalix.fragments.childseats.camera;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The generated interface to inject Hilt members into {@link com.rendalix.fragments.childseats.camera.BaseQrScannerFragment}. Used internally by Hilt.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BaseQrScannerFragment.class
)
@GeneratedEntryPoint
public interface BaseQrScannerFragment_GeneratedInjector {
  /**
   * Hilt calls this to fill the fragment's injected fields; only the parameter type matters, not
   * its name.
   */
  void injectBaseQrScannerFragment(BaseQrScannerFragment lockFragment);
}
