/*
 * Declares a Hilt entry point in the fragment component whose single method lets Hilt fill the
 * injected fields of a RootBlockFragment it is given.
 */
package com.rendalix.fragments.root_block;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RootBlockFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RootBlockFragment_GeneratedInjector {
  void injectRootBlockFragment(RootBlockFragment rootBlockFragment);
}
