/*
 * Registers SpecialCleaningValuationViewModel for Hilt's view-model lookup through two Dagger
 * modules. KeyModule puts the class name into a key set in the activity-retained component, and
 * BindsModule binds the view model as a ViewModel under that same name in ViewModelComponent's
 * map.
 */
package com.rendalix.fragments.services.special_cleaning.valuation;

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
    topLevelClass = SpecialCleaningValuationViewModel.class
)
public final class SpecialCleaningValuationViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to match the StringKey on BindsModule.binds exactly, because this string is the only
      // link between the set entry and the map entry.
      return "com.rendalix.fragments.services.special_cleaning.valuation.SpecialCleaningValuationViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.rendalix.fragments.services.special_cleaning.valuation.SpecialCleaningValuationViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SpecialCleaningValuationViewModel vm);
  }
}
