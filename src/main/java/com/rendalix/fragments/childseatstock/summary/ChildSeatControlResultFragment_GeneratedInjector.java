/*
 * The fragment component implements this interface, so
 * Hilt_ChildSeatControlResultFragment.inject() can cast its component to it and inject the result
 * fragment.
 */
package com.rendalix.fragments.childseatstock.summary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installing in FragmentComponent is what puts injectChildSeatControlResultFragment on the
 * component that fragments receive.
 */
@OriginatingElement(
    topLevelClass = ChildSeatControlResultFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChildSeatControlResultFragment_GeneratedInjector {
  /**
   * Hilt's FragmentComponent implements this so ChildSeatControlResultFragment can have its injected
   * fields filled in.
   */
  void injectChildSeatControlResultFragment(ChildSeatControlResultFragment childSeatControlResultFragment);
}
