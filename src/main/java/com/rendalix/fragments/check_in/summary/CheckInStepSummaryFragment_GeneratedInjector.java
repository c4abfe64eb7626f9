/*
 * Hilt entry point installed in the fragment component; the component implements
 * injectCheckInStepSummaryFragment, which fills the injected members of the
 * CheckInStepSummaryFragment passed to it.
 */
package com.rendalix.fragments.check_in.summary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CheckInStepSummaryFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface CheckInStepSummaryFragment_GeneratedInjector {
  void injectCheckInStepSummaryFragment(
      CheckInStepSummaryFragment checkInStepSummaryFragment);
}
