/*
 * Hilt entry point in the fragment component whose single method injects a CarInfoBottomDialog's
 * members when the component is cast to it.
 */
package com.rendalix.fragments.car_info_bottom;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CarInfoBottomDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CarInfoBottomDialog_GeneratedInjector {
  void injectCarInfoBottomDialog(CarInfoBottomDialog carInfoBottomDialog);
}
