/*
 * Registers CarCleaningViewModel with Hilt's view-model lookup in two parts. BindsModule places
 * the class in a ViewModel map under its fully qualified name within the view-model component.
 * KeyModule adds that same name to a key set in the activity-retained component. Keep the two
 * strings identical so that key and map entry keep referring to one view model.
 */
package com.rendalix.fragments.services.car_cleaning;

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
    topLevelClass = CarCleaningViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CarCleaningViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds only re-exposes the CarCleaningViewModel binding as a ViewModel map value; nothing is
     * constructed here.
     */
    @Binds
    @IntoMap
    @StringKey("com.rendalix.fragments.services.car_cleaning.CarCleaningViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CarCleaningViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Provides the name alone, so the activity-retained scope learns of the view model without
     * building one.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.rendalix.fragments.services.car_cleaning.CarCleaningViewModel";
    }
  }
}
