/*
 * Declares the member-injection entry point that the fragment-scoped component exposes for
 * OperatingFluidsFlowServiceFragment; calling it fills the fragment's injected fields from the
 * FragmentComponent graph.
 */
package com.rendalix.fragments.services.operating_fluids.flow;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OperatingFluidsFlowServiceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OperatingFluidsFlowServiceFragment_GeneratedInjector {
  void injectOperatingFluidsFlowServiceFragment(OperatingFluidsFlowServiceFragment operatingFluidsFlowServiceFragment);
}
