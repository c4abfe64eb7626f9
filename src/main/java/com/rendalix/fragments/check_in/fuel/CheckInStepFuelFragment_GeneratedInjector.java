/*
 * Declares a Hilt entry point installed in the fragment component, through which that component
 * injects the dependencies of a CheckInStepFuelFragment.
 */
package com.rendalix.fragments.check_in.fuel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CheckInStepFuelFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CheckInStepFuelFragment_GeneratedInjector {
  void injectCheckInStepFuelFragment(CheckInStepFuelFragment checkInStepFuelFragment);
}
