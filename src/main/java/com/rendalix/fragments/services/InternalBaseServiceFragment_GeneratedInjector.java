/*
 * Declares a Hilt entry point in the fragment component whose single method lets Hilt fill the
 * injected fields of an InternalBaseServiceFragment instance it is given.
 */
package com.rendalix.fragments.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InternalBaseServiceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InternalBaseServiceFragment_GeneratedInjector {
  void injectInternalBaseServiceFragment(
      InternalBaseServiceFragment internalBaseServiceFragment);
}
