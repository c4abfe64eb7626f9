/*
 * Hilt entry point in the fragment component through which a ProfileFragment instance gets its
 * dependencies injected.
 */
package com.rendalix.fragments.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ProfileFragment_GeneratedInjector {
  // Fills the given fragment's injectable members from the fragment component.
  void injectProfileFragment(ProfileFragment fragment);
}
