/*
 * Declares the member-injection entry point the FragmentComponent exposes for
 * RepairServiceFragment; calling it fills the fragment's injected fields.
 */
package com.rendalix.fragments.services.repair;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RepairServiceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RepairServiceFragment_GeneratedInjector {
  void injectRepairServiceFragment(RepairServiceFragment repairServiceFragment);
}
