/*
 * Gives the fragment component a method that injects this fragment type's fields.
 */
package com.rendalix.fragments.check_in.damages.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Records the fragment class this entry point belongs to, and installs the entry point in the
 * fragment component so that component implements it.
 */
@OriginatingElement(
    topLevelClass = CheckVehicleDamageDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CheckVehicleDamageDetailsFragment_GeneratedInjector {
  void injectCheckVehicleDamageDetailsFragment(
      CheckVehicleDamageDetailsFragment checkVehicleDamageDetailsFragment);
}
