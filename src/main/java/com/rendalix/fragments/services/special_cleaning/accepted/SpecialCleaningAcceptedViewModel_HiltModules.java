/*
 * Registers SpecialCleaningAcceptedViewModel with Hilt's view-model lookup through two Dagger
 * modules. KeyModule adds the class name to a key set in the activity-retained component, and
 * BindsModule enters the view model under the same name into a ViewModel map in
 * ViewModelComponent.
 */
package com.rendalix.fragments.services.special_cleaning.accepted;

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
    topLevelClass = SpecialCleaningAcceptedViewModel.class
)
public final class SpecialCleaningAcceptedViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds, since the set entry and the map entry are
      // linked only by this string.
      return "com.rendalix.fragments.services.special_cleaning.accepted.SpecialCleaningAcceptedViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.rendalix.fragments.services.special_cleaning.accepted.SpecialCleaningAcceptedViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SpecialCleaningAcceptedViewModel vm);
  }
}
