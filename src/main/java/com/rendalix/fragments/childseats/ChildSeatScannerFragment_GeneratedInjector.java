/*
 * Declares the method through which Hilt's fragment component, installed in FragmentComponent,
 * fills the injected fields of a ChildSeatScannerFragment; the component implements
 * injectChildSeatScannerFragment.
 */
package com.rendalix.fragments.childseats;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChildSeatScannerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChildSeatScannerFragment_GeneratedInjector {
  void injectChildSeatScannerFragment(ChildSeatScannerFragment childSeatScannerFragment);
}
