/*
 * Supplies the key-set name from KeyModule as a Dagger Factory of String. The object holds no
 * fields, so one shared instance from InstanceHolder serves all callers of create. Its get simply
 * forwards to the static provide.
 */
package com.rendalix.fragments.check_in.missing_equipments;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Generated provider for Hilt dependency injection.
 *
 * <p>It provides the view model key declared in {@link CheckInStepMissingEquipmentsViewModel_HiltModules.KeyModule}.</p>
 *
 * @see CheckInStepMissingEquipmentsViewModel_HiltModules.KeyModule
 *
 * <p><i>This class is codegenerated, don't modify it.</i></p>
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CheckInStepMissingEquipmentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  public CheckInStepMissingEquipmentsViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  /**
   * The int value is never read. InstanceHolder uses this constructor, and it produces the same
   * empty object as the no-argument one.
   */
  public CheckInStepMissingEquipmentsViewModel_HiltModules_KeyModule_ProvideFactory(int unused) {
  }

  @Override
  public String get() {
    return provide();
  }

  public static CheckInStepMissingEquipmentsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Returns the lazily built shared instance rather than a new factory on each call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If KeyModule.provide returned null, checkNotNullFromProvides would throw a
    // NullPointerException, so a returned value is never null.
    return Preconditions.checkNotNullFromProvides(CheckInStepMissingEquipmentsViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Assigned during InstanceHolder's one-time class initialization, which the JVM runs safely
     * for concurrent first callers.
     */
    public static final CheckInStepMissingEquipmentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckInStepMissingEquipmentsViewModel_HiltModules_KeyModule_ProvideFactory(0);
  }
}
