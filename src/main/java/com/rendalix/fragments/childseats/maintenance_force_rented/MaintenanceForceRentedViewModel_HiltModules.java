/*
 * Registers MaintenanceForceRentedViewModel with Hilt using one string in two places. BindsModule,
 * in ViewModelComponent, binds the view model into a ViewModel map keyed by its fully qualified
 * class name. KeyModule, in ActivityRetainedComponent, contributes the same name to the
 * HiltViewModelMap key set, so both halves have to agree on it.
 */
package com.rendalix.fragments.childseats.maintenance_force_rented;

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

@OriginatingElement(
    topLevelClass = MaintenanceForceRentedViewModel.class
)
public final class MaintenanceForceRentedViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.rendalix.fragments.childseats.maintenance_force_rented.MaintenanceForceRentedViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MaintenanceForceRentedViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Identical to the @StringKey above; changing one without the other leaves this view model's
      // key set entry without a matching map entry.
      return "com.rendalix.fragments.childseats.maintenance_force_rented.MaintenanceForceRentedViewModel";
    }
  }
}
