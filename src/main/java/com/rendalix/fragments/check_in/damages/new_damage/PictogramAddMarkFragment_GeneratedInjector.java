/*
 * Hilt entry point on the fragment component; the component implements it, and calling the method
 * fills the injected fields of the add-mark fragment given to it.
 */
package com.rendalix.fragments.check_in.damages.new_damage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PictogramAddMarkFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PictogramAddMarkFragment_GeneratedInjector {
  void injectPictogramAddMarkFragment(PictogramAddMarkFragment pictogramAddMarkFragment);
}
