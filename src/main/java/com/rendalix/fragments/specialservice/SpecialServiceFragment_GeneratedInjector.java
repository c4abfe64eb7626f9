/*
 * Hilt entry point in the fragment component; its one method lets that component inject
 * SpecialServiceFragment's members.
 */
package com.rendalix.fragments.specialservice;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SpecialServiceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SpecialServiceFragment_GeneratedInjector {
  /**
   * Takes the fragment instance whose injected members are to be filled.
   */
  void injectSpecialServiceFragment(SpecialServiceFragment specialServiceFragment);
}
