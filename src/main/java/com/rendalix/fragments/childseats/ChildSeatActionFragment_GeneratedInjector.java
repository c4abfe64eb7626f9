/*
 * Declares the method through which Hilt's fragment component, installed in FragmentComponent,
 * fills the injected fields of a ChildSeatActionFragment; the component supplies the
 * implementation of injectChildSeatActionFragment.
 */
package com.rendalix.fragments.childseats;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChildSeatActionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChildSeatActionFragment_GeneratedInjector {
  void injectChildSeatActionFragment(ChildSeatActionFragment childSeatActionFragment);
}
