/*
 * Registers CheckInStepCleanlinessViewModel with Hilt's view-model lookup in two parts. One binds
 * it into a string-keyed map in the view-model component. The other adds the same string to a key
 * set in the activity-retained component. The two are identical literals, and changing one without
 * the other would break the pairing between the set entry and the map entry.
 */
package com.rendalix.fragments.check_in.cleanliness;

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
    topLevelClass = CheckInStepCleanlinessViewModel.class
)
public final class CheckInStepCleanlinessViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds adds no construction logic; Dagger supplies the instance through the view model's own
     * factory.
     */
    @Binds
    @IntoMap
    @StringKey("com.rendalix.fragments.check_in.cleanliness.CheckInStepCleanlinessViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CheckInStepCleanlinessViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Adds this class's name to the shared key set as a plain string, so other view models' keys
     * sit next to it in one set.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.rendalix.fragments.check_in.cleanliness.CheckInStepCleanlinessViewModel";
    }
  }
}
