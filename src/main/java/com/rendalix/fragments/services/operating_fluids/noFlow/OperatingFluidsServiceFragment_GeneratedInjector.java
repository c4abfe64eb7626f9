/*
 * Declares the member-injection entry point the FragmentComponent exposes for
 * OperatingFluidsServiceFragment; calling it fills that fragment's injected fields from the
 * fragment graph.
 */
package com.rendalix.fragments.services.operating_fluids.noFlow;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OperatingFluidsServiceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OperatingFluidsServiceFragment_GeneratedInjector {
  void injectOperatingFluidsServiceFragment(OperatingFluidsServiceFragment operatingFluidsServiceFragment);
}
