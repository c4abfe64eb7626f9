/*
 * Declares how the fragment component injects the pictogram selector fragment.
 */
package com.rendalix.fragments.check_in.damages.new_damage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Records the fragment class this entry point belongs to; installing it in the fragment component
 * makes that component implement the inject method.
 */
@OriginatingElement(
    topLevelClass = DamagePictogramSelectorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DamagePictogramSelectorFragment_GeneratedInjector {
  void injectDamagePictogramSelectorFragment(
      DamagePictogramSelectorFragment damagePictogramSelectorFragment);
}
