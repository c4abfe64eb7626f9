/*
 * Registers CustomServiceViewModel with Hilt's view model lookup in two parts. BindsModule puts
 * the class into the view-model-component map under its name, and KeyModule adds the same name to
 * the activity-retained key set. The Hilt-aware factory returned by the fragment bases'
 * getDefaultViewModelProviderFactory() uses the key set to decide which classes to build through
 * that map.
 */
package com.rendalix.fragments.customservice;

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
    topLevelClass = CustomServiceViewModel.class
)
public final class CustomServiceViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * This map key must equal the class's fully qualified name and the string in KeyModule. If the
     * class is renamed or moved without updating both, the lookup breaks.
     */
    @Binds
    @IntoMap
    @StringKey("com.rendalix.fragments.customservice.CustomServiceViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CustomServiceViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Adds the same key to the activity-retained key set, so it has to match the map key above.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.rendalix.fragments.customservice.CustomServiceViewModel";
    }
  }
}
