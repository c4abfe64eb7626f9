/*
 * Hilt entry point installed in the fragment component whose one method receives a
 * CheckVehicleFragment so the component can fill that fragment's injected members.
 */
package com.rendalix.fragments.services.check_vehicle;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = CheckVehicleFragment.class)
public interface CheckVehicleFragment_GeneratedInjector {
    void injectCheckVehicleFragment(CheckVehicleFragment checkVehicleFragment);
}
