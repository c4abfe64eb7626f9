/*
 * Hilt entry point installed in the fragment component; the component implements
 * injectCheckInSummaryInfoFragment, which fills the injected members of the
 * CheckInSummaryInfoFragment passed to it.
 */
package com.rendalix.fragments.check_in.summary.information;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CheckInSummaryInfoFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface CheckInSummaryInfoFragment_GeneratedInjector {
  void injectCheckInSummaryInfoFragment(CheckInSummaryInfoFragment checkInSummaryInfoFragment);
}
