/*
 * Declares a Hilt entry point, installed in FragmentComponent, whose single method lets that
 * component fill the injected members of a CheckInStepTechnicalDefectsListFragment.
 */
package com.rendalix.fragments.check_in.damages.technical_defects;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CheckInStepTechnicalDefectsListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CheckInStepTechnicalDefectsListFragment_GeneratedInjector {
  /**
   * Called with the fragment instance to be populated.
   */
  void injectCheckInStepTechnicalDefectsListFragment(
      CheckInStepTechnicalDefectsListFragment checkInStepTechnicalDefectsListFragment);
}
