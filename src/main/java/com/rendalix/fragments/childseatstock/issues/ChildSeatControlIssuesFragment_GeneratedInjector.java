/*
 * Hilt installs this entry point in the FragmentComponent; calling
 * injectChildSeatControlIssuesFragment with the fragment populates that fragment's injected
 * fields.
 */
package com.rendalix.fragments.childseatstock.issues;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChildSeatControlIssuesFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ChildSeatControlIssuesFragment_GeneratedInjector {
  void injectChildSeatControlIssuesFragment(ChildSeatControlIssuesFragment childSeatControlIssuesFragment);
}
