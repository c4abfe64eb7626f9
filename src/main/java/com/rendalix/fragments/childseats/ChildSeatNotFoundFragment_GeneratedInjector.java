/*
 * Declares the method through which Hilt's fragment component, installed in FragmentComponent,
 * fills the injected fields of a ChildSeatNotFoundFragment; the component implements
 * injectChildSeatNotFoundFragment.
 */
package com.rendalix.fragments.childseats;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChildSeatNotFoundFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChildSeatNotFoundFragment_GeneratedInjector {
  void injectChildSeatNotFoundFragment(ChildSeatNotFoundFragment childSeatNotFoundFragment);
}
