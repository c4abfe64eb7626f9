/*
 * Declares the Hilt entry point, in FragmentComponent, that the fragment component implements; its
 * single method fills SpecialCleaningValuationServiceFragment's injected members from that
 * component's bindings.
 */
package com.rendalix.fragments.services.special_cleaning.valuation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SpecialCleaningValuationServiceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SpecialCleaningValuationServiceFragment_GeneratedInjector {
  void injectSpecialCleaningValuationServiceFragment(
      SpecialCleaningValuationServiceFragment specialCleaningValuationServiceFragment);
}
