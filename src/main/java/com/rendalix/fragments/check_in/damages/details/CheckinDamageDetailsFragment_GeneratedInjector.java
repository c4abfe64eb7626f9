/*
 * Hilt entry point installed in the fragment component; the component implements the single
 * method, which injects dependencies into the fragment passed to it.
 */
package com.rendalix.fragments.check_in.damages.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CheckinDamageDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CheckinDamageDetailsFragment_GeneratedInjector {
  void injectCheckinDamageDetailsFragment(CheckinDamageDetailsFragment checkinDamageDetailsFragment);
}
