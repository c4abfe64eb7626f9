/*
 * Declares a Hilt entry point installed in the fragment component, whose method lets that
 * component inject the dependencies of a WennDamageReviewFragment instance.
 */
package com.rendalix.fragments.check_in.damages.wen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WennDamageReviewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WennDamageReviewFragment_GeneratedInjector {
  void injectWennDamageReviewFragment(WennDamageReviewFragment wennDamageReviewFragment);
}
