/*
 * Declares the method through which Hilt's fragment component, installed in FragmentComponent,
 * fills the injected fields of a ChildSeatAddFragment; the component implements
 * injectChildSeatAddFragment.
 */
package com.rendalix.fragments.childseats;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChildSeatAddFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChildSeatAddFragment_GeneratedInjector {
  void injectChildSeatAddFragment(ChildSeatAddFragment childSeatAddFragment);
}
