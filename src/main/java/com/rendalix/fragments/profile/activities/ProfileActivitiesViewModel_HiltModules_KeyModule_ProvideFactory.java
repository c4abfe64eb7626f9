/*
 * Factory for the string that KeyModule adds to the view model key set. create returns one shared
 * instance, and both get and provide return the class name.
 */
package com.rendalix.fragments.profile.activities;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ProfileActivitiesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileActivitiesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null, which its constant string
    // never does.
    return Preconditions.checkNotNullFromProvides(ProfileActivitiesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class means the single instance is built only when create first touches it.
   */
  public static final class InstanceHolder {
    public static final ProfileActivitiesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileActivitiesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
