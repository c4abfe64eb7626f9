/*
 * Hilt entry point on the fragment component; the component implements it, and calling the method
 * fills the injected fields of the interior list fragment passed in.
 */
package com.rendalix.fragments.check_in.damages.interior_damage.tabs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InteriorDamageListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InteriorDamageListFragment_GeneratedInjector {
  void injectInteriorDamageListFragment(InteriorDamageListFragment interiorDamageListFragment);
}
