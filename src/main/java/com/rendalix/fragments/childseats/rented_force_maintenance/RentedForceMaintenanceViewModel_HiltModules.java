/*
 * Registers RentedForceMaintenanceViewModel with Hilt's view model lookup in two halves.
 * BindsModule, in the ViewModelComponent, adds the view model to a map of ViewModel bindings.
 * KeyModule, in the ActivityRetainedComponent, adds the same key string to a key set. The two
 * literals must match exactly for the key to resolve to the binding.
 */
package com.rendalix.fragments.childseats.rented_force_maintenance;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = RentedForceMaintenanceViewModel.class
)
public final class RentedForceMaintenanceViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The map key is the fully qualified class name as a plain string. Moving or renaming the
     * class without editing this literal and the one in KeyModule breaks the lookup.
     */
    @Binds
    @IntoMap
    @StringKey("com.rendalix.fragments.childseats.rented_force_maintenance.RentedForceMaintenanceViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RentedForceMaintenanceViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Contributes the class name to the key set; it must equal the StringKey above character for
     * character.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.rendalix.fragments.childseats.rented_force_maintenance.RentedForceMaintenanceViewModel";
    }
  }
}
