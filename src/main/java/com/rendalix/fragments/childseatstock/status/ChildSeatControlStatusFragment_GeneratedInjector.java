/*
 * The fragment component implements this interface, which lets
 * Hilt_ChildSeatControlStatusFragment.inject() cast its component to it and inject the status
 * fragment.
 */
package com.rendalix.fragments.childseatstock.status;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installing in FragmentComponent is what puts injectChildSeatControlStatusFragment on the
 * component that fragments receive.
 */
@OriginatingElement(
    topLevelClass = ChildSeatControlStatusFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChildSeatControlStatusFragment_GeneratedInjector {
  /**
   * Hilt's FragmentComponent implements this so ChildSeatControlStatusFragment can have its injected
   * fields filled in.
   */
  void injectChildSeatControlStatusFragment(ChildSeatControlStatusFragment childSeatControlStatusFragment);
}
