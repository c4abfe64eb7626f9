/*
 * Declares a FragmentComponent entry point for WorkshopServiceFragment; the component implements
 * its one method, which injects the fragment's members from the bindings that component can see.
 */
package com.rendalix.fragments.services.workshop;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WorkshopServiceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WorkshopServiceFragment_GeneratedInjector {
  void injectWorkshopServiceFragment(WorkshopServiceFragment workshopServiceFragment);
}
