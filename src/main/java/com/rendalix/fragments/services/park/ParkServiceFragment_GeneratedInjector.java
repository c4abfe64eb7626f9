/*
 * Declares the member-injection entry point the FragmentComponent exposes for ParkServiceFragment;
 * calling it fills the fragment's injected fields.
 */
package com.rendalix.fragments.services.park;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ParkServiceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ParkServiceFragment_GeneratedInjector {
  void injectParkServiceFragment(ParkServiceFragment parkServiceFragment);
}
