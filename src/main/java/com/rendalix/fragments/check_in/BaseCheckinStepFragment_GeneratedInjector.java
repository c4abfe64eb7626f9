/*
 * Hilt entry point, installed in the fragment component, whose single method injects the
 * dependencies of a BaseCheckinStepFragment instance.
 */
package com.rendalix.fragments.check_in;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BaseCheckinStepFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BaseCheckinStepFragment_GeneratedInjector {
  void injectBaseCheckinStepFragment(BaseCheckinStepFragment baseCheckinStepFragment);
}
