/*
 * Declares the Hilt entry point, installed in FragmentComponent, that the fragment component
 * implements; its single method fills SpecialCleaningWaitingServiceFragment's injected members
 * from that component's bindings.
 */
package com.rendalix.fragments.services.special_cleaning.waiting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SpecialCleaningWaitingServiceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SpecialCleaningWaitingServiceFragment_GeneratedInjector {
  void injectSpecialCleaningWaitingServiceFragment(
      SpecialCleaningWaitingServiceFragment specialCleaningWaitingServiceFragment);
}
