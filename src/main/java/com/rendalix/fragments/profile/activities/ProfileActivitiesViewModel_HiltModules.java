/*
 * Registers ProfileActivitiesViewModel with Hilt's view model lookup in two parts. The view model
 * component maps the class's full name to the instance, and the activity-retained component adds
 * that same name to the set of known view model keys.
 */
package com.rendalix.fragments.profile.activities;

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
    topLevelClass = ProfileActivitiesViewModel.class
)
public final class ProfileActivitiesViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * This key string must match the one returned by KeyModule.provide, or the two registrations
     * no longer line up.
     */
    @Binds
    @IntoMap
    @StringKey("com.rendalix.fragments.profile.activities.ProfileActivitiesViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileActivitiesViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.rendalix.fragments.profile.activities.ProfileActivitiesViewModel";
    }
  }
}
