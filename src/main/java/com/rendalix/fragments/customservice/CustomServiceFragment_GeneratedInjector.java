/*
 * Declares the one injection method that the fragment component has to implement. A fragment that
 * holds that component can cast it to this interface and have its @Inject members filled.
 */
package com.rendalix.fragments.customservice;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component. The fragment's generated injection code calls this
 * to fill its injected members.
 */
@OriginatingElement(
    topLevelClass = CustomServiceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CustomServiceFragment_GeneratedInjector {
  void injectCustomServiceFragment(CustomServiceFragment customServiceFragment);
}
