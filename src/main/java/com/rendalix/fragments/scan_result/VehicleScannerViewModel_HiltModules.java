/*
 * Registers VehicleScannerViewModel with Hilt's view-model lookup in two halves. KeyModule adds
 * the class name to the key set in the activity-retained component, and BindsModule puts the same
 * name into the view-model map in the view-model component, bound to the injected instance. The
 * two string literals must stay identical, or the key in the set and the key in the map name
 * different entries.
 */
package com.rendalix.fragments.scan_result;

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
    topLevelClass = VehicleScannerViewModel.class
)
public final class VehicleScannerViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.rendalix.fragments.scan_result.VehicleScannerViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.rendalix.fragments.scan_result.VehicleScannerViewModel")
    public abstract ViewModel binds(VehicleScannerViewModel vm);
  }
}
