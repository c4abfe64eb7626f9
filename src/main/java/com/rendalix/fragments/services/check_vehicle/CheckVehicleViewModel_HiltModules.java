/*
 * Registers CheckVehicleViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule, in the view-model component, puts the view model into a string-keyed map of
 * ViewModel bindings. KeyModule, in the activity-retained component, adds the same key string to a
 * key set.
 */
package com.rendalix.fragments.services.check_vehicle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(topLevelClass = CheckVehicleViewModel.class)
public final class CheckVehicleViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        @Binds
        @IntoMap
        @HiltViewModelMap
        @StringKey("com.rendalix.fragments.services.check_vehicle.CheckVehicleViewModel")
        public abstract ViewModel binds(CheckVehicleViewModel checkVehicleViewModel);
    }

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provide() {
            return "com.rendalix.fragments.services.check_vehicle.CheckVehicleViewModel";
        }
    }
}
