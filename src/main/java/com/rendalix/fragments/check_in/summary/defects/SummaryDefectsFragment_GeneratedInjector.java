/*
 * Hilt entry point installed in the fragment component; the component implements
 * injectSummaryDefectsFragment, which fills the injected members of the SummaryDefectsFragment
 * passed to it.
 */
package com.rendalix.fragments.check_in.summary.defects;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SummaryDefectsFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface SummaryDefectsFragment_GeneratedInjector {
  void injectSummaryDefectsFragment(SummaryDefectsFragment summaryDefectsFragment);
}
