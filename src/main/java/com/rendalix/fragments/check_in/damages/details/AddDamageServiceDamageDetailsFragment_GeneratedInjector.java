/*
 * Declares a Hilt entry point installed in the fragment component; that component implements it,
 * and injecting the fragment's fields goes through this one method.
 */
package com.rendalix.fragments.check_in.damages.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddDamageServiceDamageDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddDamageServiceDamageDetailsFragment_GeneratedInjector {
  /**
   * Each call fills the fields of the instance passed in.
   */
  void injectAddDamageServiceDamageDetailsFragment(
      AddDamageServiceDamageDetailsFragment addDamageServiceDamageDetailsFragment);
}
