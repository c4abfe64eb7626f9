/*
 * Hilt entry point on the fragment component; the component implements it, and its method fills
 * the injected fields of the given data fragment.
 */
package com.rendalix.fragments.check_in.damages.new_damage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewDamageDataFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NewDamageDataFragment_GeneratedInjector {
  void injectNewDamageDataFragment(NewDamageDataFragment newDamageDataFragment);
}
