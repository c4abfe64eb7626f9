/*
 * Declares the member-injection entry for CarCleaningServiceFragment: the fragment-scoped Hilt
 * component takes on this interface and fills the fragment's injected fields when the inject
 * method runs.
 */
package com.rendalix.fragments.services.car_cleaning;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CarCleaningServiceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CarCleaningServiceFragment_GeneratedInjector {
  void injectCarCleaningServiceFragment(CarCleaningServiceFragment carCleaningServiceFragment);
}
