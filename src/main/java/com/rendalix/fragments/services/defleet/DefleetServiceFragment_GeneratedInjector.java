/*
 * Declares the entry point, installed in the fragment component, through which Hilt injects a
 * DefleetServiceFragment's dependencies when given the fragment instance.
 */
package com.rendalix.fragments.services.defleet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DefleetServiceFragment.class
)
@GeneratedEntryPoint
public interface DefleetServiceFragment_GeneratedInjector {
  void injectDefleetServiceFragment(DefleetServiceFragment defleetServiceFragment);
}
