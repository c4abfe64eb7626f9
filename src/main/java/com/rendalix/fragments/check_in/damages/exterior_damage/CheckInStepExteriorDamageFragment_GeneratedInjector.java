/*
 * Declares how the fragment component injects this check-in step fragment.
 */
package com.rendalix.fragments.check_in.damages.exterior_damage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Records the fragment class this entry point belongs to; installing it in the fragment component
 * makes that component implement the inject method below.
 */
@OriginatingElement(
    topLevelClass = CheckInStepExteriorDamageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CheckInStepExteriorDamageFragment_GeneratedInjector {
  void injectCheckInStepExteriorDamageFragment(
      CheckInStepExteriorDamageFragment checkInStepExteriorDamageFragment);
}
