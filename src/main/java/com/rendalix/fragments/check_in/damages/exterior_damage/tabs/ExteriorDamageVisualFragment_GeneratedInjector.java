/*
 * Hilt entry point installed in the fragment component; the component implements it and uses it to
 * fill the injected fields of the visual fragment.
 */
package com.rendalix.fragments.check_in.damages.exterior_damage.tabs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ExteriorDamageVisualFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ExteriorDamageVisualFragment_GeneratedInjector {
  void injectExteriorDamageVisualFragment(ExteriorDamageVisualFragment exteriorDamageVisualFragment);
}
