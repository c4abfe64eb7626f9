/*
 * Registers ServicesViewModel with Hilt's view-model lookup. KeyModule places the class name in
 * the key set of the activity-retained component, and BindsModule binds the view model under that
 * same name in the view-model component's map. Both literals must be kept equal, since a mismatch
 * leaves the set key and the map key naming different entries.
 */
package com.rendalix.fragments.services;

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
    topLevelClass = ServicesViewModel.class
)
public final class ServicesViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.rendalix.fragments.services.ServicesViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.rendalix.fragments.services.ServicesViewModel")
    public abstract ViewModel binds(ServicesViewModel vm);
  }
}
