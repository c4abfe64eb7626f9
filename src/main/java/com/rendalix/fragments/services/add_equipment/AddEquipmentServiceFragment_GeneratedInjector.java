/*
 * Declares the member-injection entry for AddEquipmentServiceFragment: the fragment-scoped Hilt
 * component takes on this interface and fills the fragment's injected fields when the inject
 * method is called.
 */
package com.rendalix.fragments.services.add_equipment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddEquipmentServiceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddEquipmentServiceFragment_GeneratedInjector {
  void injectAddEquipmentServiceFragment(AddEquipmentServiceFragment addEquipmentServiceFragment);
}
