/*
 * Declares how the fragment component injects the interior visual fragment.
 */
package com.rendalix.fragments.check_in.damages.interior_damage.tabs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Records the fragment class this entry point belongs to; installing it in the fragment component
 * makes that component implement the method below.
 */
@OriginatingElement(
    topLevelClass = InteriorDamageVisualFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InteriorDamageVisualFragment_GeneratedInjector {
  void injectInteriorDamageVisualFragment(
      InteriorDamageVisualFragment interiorDamageVisualFragment);
}
