/*
 * Hands the key-set name from KeyModule to Dagger through a stateless Factory. get and the static
 * provide both end in KeyModule.provide, and create returns one shared instance held in
 * InstanceHolder.
 */
package com.rendalix.fragments.check_in.last_step;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Generated provider for Hilt dependency injection.
 *
 * <p>It provides the view model key declared in {@link CheckInStepLastStepViewModel_HiltModules.KeyModule}.</p>
 *
 * @see CheckInStepLastStepViewModel_HiltModules.KeyModule
 *
 * <p><i>This class is codegenerated, don't modify it.</i></p>
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CheckInStepLastStepViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  public CheckInStepLastStepViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  /**
   * InstanceHolder uses this constructor. The int is ignored, so it builds the same empty object
   * as the no-argument one.
   */
  public CheckInStepLastStepViewModel_HiltModules_KeyModule_ProvideFactory(int unused) {
  }

  @Override
  public String get() {
    return provide();
  }

  public static CheckInStepLastStepViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a successful call always yields a non-null name.
    return Preconditions.checkNotNullFromProvides(CheckInStepLastStepViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built when this holder class is initialized on first access. JVM class
   * initialization runs once, so every create call shares one object.
   */
  public static final class InstanceHolder {
    public static final CheckInStepLastStepViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckInStepLastStepViewModel_HiltModules_KeyModule_ProvideFactory(0);
  }
}
