/*
 * Ties RentedViewModel into Hilt's view model map. KeyModule contributes the class name to the key
 * set in the activity-retained component. BindsModule binds the view model as ViewModel under the
 * same string in the view model component. Both strings have to stay identical for lookup to find
 * the binding.
 */
package com.rendalix.fragments.childseats.rented;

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
    topLevelClass = RentedViewModel.class
)
public final class RentedViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay equal to the StringKey on binds; a class rename needs both updated.
      return "com.rendalix.fragments.childseats.rented.RentedViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.rendalix.fragments.childseats.rented.RentedViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RentedViewModel vm);
  }
}
