/*
 * Declares the Hilt entry point, in FragmentComponent, that the fragment component implements;
 * calling its single method fills SpecialCleaningAcceptedServiceFragment's injected members from
 * that component's bindings.
 */
package com.rendalix.fragments.services.special_cleaning.accepted;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SpecialCleaningAcceptedServiceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SpecialCleaningAcceptedServiceFragment_GeneratedInjector {
  void injectSpecialCleaningAcceptedServiceFragment(
      SpecialCleaningAcceptedServiceFragment specialCleaningAcceptedServiceFragment);
}
