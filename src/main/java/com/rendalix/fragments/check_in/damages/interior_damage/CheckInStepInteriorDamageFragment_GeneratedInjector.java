/*
 * Hilt entry point installed in the fragment component; the component implements it, and the
 * method injects the fields of this interior check-in step fragment.
 */
package com.rendalix.fragments.check_in.damages.interior_damage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CheckInStepInteriorDamageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CheckInStepInteriorDamageFragment_GeneratedInjector {
  void injectCheckInStepInteriorDamageFragment(
      CheckInStepInteriorDamageFragment checkInStepInteriorDamageFragment);
}
