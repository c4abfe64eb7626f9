/*
 * Declares a Hilt entry point installed in the fragment component, through which that component
 * injects the dependencies of a DamageReviewFragment instance.
 */
package com.rendalix.fragments.check_in.damages.review;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DamageReviewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DamageReviewFragment_GeneratedInjector {
  void injectDamageReviewFragment(DamageReviewFragment damageReviewFragment);
}
