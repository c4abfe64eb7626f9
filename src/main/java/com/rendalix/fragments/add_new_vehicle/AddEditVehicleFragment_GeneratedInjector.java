/*
 * Hilt entry point in the fragment component: a component cast to this interface fills an
 * AddEditVehicleFragment's injected members through its single method.
 */
package com.rendalix.fragments.add_new_vehicle;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddEditVehicleFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddEditVehicleFragment_GeneratedInjector {
  void injectAddEditVehicleFragment(AddEditVehicleFragment addEditVehicleFragment);
}
