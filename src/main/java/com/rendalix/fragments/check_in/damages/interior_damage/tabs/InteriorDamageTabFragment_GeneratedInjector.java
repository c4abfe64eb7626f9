/*
 * Hilt entry point installed in the fragment component; the component implements it and uses the
 * single method to fill the tab fragment's injected fields.
 */
package com.rendalix.fragments.check_in.damages.interior_damage.tabs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InteriorDamageTabFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InteriorDamageTabFragment_GeneratedInjector {
  void injectInteriorDamageTabFragment(InteriorDamageTabFragment interiorDamageTabFragment);
}
