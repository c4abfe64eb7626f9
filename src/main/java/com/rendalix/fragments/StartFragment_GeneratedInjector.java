/*
 * Declares a Hilt entry point installed in the fragment component, through which that component
 * injects dependencies into a StartFragment instance.
 */
package com.rendalix.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StartFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StartFragment_GeneratedInjector {
  void injectStartFragment(StartFragment startFragment);
}
