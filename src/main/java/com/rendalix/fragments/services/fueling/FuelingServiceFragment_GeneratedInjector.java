/*
 * Hilt entry point, installed in FragmentComponent, through which that component injects
 * dependencies into a FuelingServiceFragment.
 */
package com.rendalix.fragments.services.fueling;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FuelingServiceFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface FuelingServiceFragment_GeneratedInjector {
  // Takes the fragment whose injectable members the component fills.
  void injectFuelingServiceFragment(FuelingServiceFragment fuelingServiceFragment);
}
