/*
 * Hilt entry point in the fragment component; its single method injects a CarNotFoundFragment's
 * members once the component is cast to this interface.
 */
package com.rendalix.fragments.car_not_found;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CarNotFoundFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CarNotFoundFragment_GeneratedInjector {
  void injectCarNotFoundFragment(CarNotFoundFragment carNotFoundFragment);
}
