/*
 * Hilt entry point on the fragment component; the component implements it, and the method fills
 * the injected fields of whatever fragment instance it receives.
 */
package com.rendalix.fragments.check_in.damages.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BaseDamageDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BaseDamageDetailsFragment_GeneratedInjector {
  void injectBaseDamageDetailsFragment(BaseDamageDetailsFragment baseDamageDetailsFragment);
}
