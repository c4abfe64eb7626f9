/*
 * Registers OnStockForceMaintenanceViewModel with Hilt's view model lookup in two halves.
 * KeyModule adds the class name to a string key set in the activity-retained component.
 * BindsModule maps that same string to the view model, typed as ViewModel, in the view model
 * component. The two strings must match exactly, or a key is advertised with nothing bound behind
 * it.
 */
package com.rendalix.fragments.childseats.on_stock_force_maintenance;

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
    topLevelClass = OnStockForceMaintenanceViewModel.class
)
public final class OnStockForceMaintenanceViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Moving or renaming the class means changing this literal and the StringKey below together.
      return "com.rendalix.fragments.childseats.on_stock_force_maintenance.OnStockForceMaintenanceViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.rendalix.fragments.childseats.on_stock_force_maintenance.OnStockForceMaintenanceViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(OnStockForceMaintenanceViewModel vm);
  }
}
