/*
 * Lets Hilt create this view model by name, in two parts. KeyModule, installed in the
 * activity-retained scope, adds the fully qualified class name to the key set. BindsModule,
 * installed in the view model scope, binds the injected instance into the view model map under the
 * same name.
 */
package com.rendalix.fragments.check_in.missing_equipments;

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
    topLevelClass = CheckInStepMissingEquipmentsViewModel.class
)
public final class CheckInStepMissingEquipmentsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Keep this string equal to the StringKey on binds. A mismatch leaves the key-set entry
      // without a map value to resolve.
      return "com.rendalix.fragments.check_in.missing_equipments.CheckInStepMissingEquipmentsViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.rendalix.fragments.check_in.missing_equipments.CheckInStepMissingEquipmentsViewModel")
    public abstract ViewModel binds(CheckInStepMissingEquipmentsViewModel vm);
  }
}
