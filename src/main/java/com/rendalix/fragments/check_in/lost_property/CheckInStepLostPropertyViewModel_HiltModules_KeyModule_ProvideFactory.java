/*
 * Gives Dagger the key-set name through a Factory that keeps no state. Instance get forwards to
 * static provide, which calls KeyModule.provide and checks the result. create always returns the
 * single instance from InstanceHolder.
 */
package com.rendalix.fragments.check_in.lost_property;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Generated provider for Hilt dependency injection.
 *
 * <p>It provides the view model key declared in {@link CheckInStepLostPropertyViewModel_HiltModules.KeyModule}.</p>
 *
 * @see CheckInStepLostPropertyViewModel_HiltModules.KeyModule
 *
 * <p><i>This class is codegenerated, don't modify it.</i></p>
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CheckInStepLostPropertyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  public CheckInStepLostPropertyViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  /**
   * The argument is ignored. This is the constructor InstanceHolder calls, and it yields the same
   * empty object as the other constructor.
   */
  public CheckInStepLostPropertyViewModel_HiltModules_KeyModule_ProvideFactory(int unused) {
  }

  @Override
  public String get() {
    return provide();
  }

  public static CheckInStepLostPropertyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide makes checkNotNullFromProvides throw a NullPointerException
    // here instead of passing null on.
    return Preconditions.checkNotNullFromProvides(CheckInStepLostPropertyViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * This field is created lazily when InstanceHolder is first initialized. Because class
     * initialization happens once per class loader, concurrent first calls still see one instance.
     */
    public static final CheckInStepLostPropertyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckInStepLostPropertyViewModel_HiltModules_KeyModule_ProvideFactory(0);
  }
}
