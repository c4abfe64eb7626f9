/*
 * Declares a Hilt entry point installed in the fragment component, whose single method lets that
 * component inject the dependencies of a CheckInStepIcheckAccessoriesFragment instance.
 */
package com.rendalix.fragments.check_in.icheck;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CheckInStepIcheckAccessoriesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CheckInStepIcheckAccessoriesFragment_GeneratedInjector {
  void injectCheckInStepIcheckAccessoriesFragment(
      CheckInStepIcheckAccessoriesFragment checkInStepIcheckAccessoriesFragment);
}
