/*
 * Hilt entry point on the fragment component; the component implements it, and calling the method
 * fills the injected fields of the given list fragment.
 */
package com.rendalix.fragments.check_in.damages.exterior_damage.tabs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ExteriorDamageListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ExteriorDamageListFragment_GeneratedInjector {
  void injectExteriorDamageListFragment(ExteriorDamageListFragment exteriorDamageListFragment);
}
