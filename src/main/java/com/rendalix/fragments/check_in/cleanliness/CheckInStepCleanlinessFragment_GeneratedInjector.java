/*
 * Hilt's fragment component implements this entry point, and its one method fills the injected
 * members of CheckInStepCleanlinessFragment.
 */
package com.rendalix.fragments.check_in.cleanliness;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CheckInStepCleanlinessFragment.class
)
@GeneratedEntryPoint
public interface CheckInStepCleanlinessFragment_GeneratedInjector {
  void injectCheckInStepCleanlinessFragment(
      CheckInStepCleanlinessFragment checkInStepCleanlinessFragment);
}
