/*
 * Wraps KeyModule's key string as a Factory<String> for the license plate view model. get() defers
 * to the static provide(), which checks the module's result for null, and create() returns the
 * single instance kept in InstanceHolder.
 */
package com.rendalix.fragments.ocr.camera;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link Factory} for the {@link String} to be used as the key of the {@link dagger.multibindings.IntoMap}
 * entry for {@link LicensePlateScanViewModel}.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LicensePlateScanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public LicensePlateScanViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static LicensePlateScanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Lazy holder idiom: the instance is built when InstanceHolder is first loaded, once per class
    // loader.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(LicensePlateScanViewModel_HiltModules.KeyModule.provide());
  }

  public LicensePlateScanViewModel_HiltModules_KeyModule_ProvideFactory(int i) {
  }

  public static final class InstanceHolder {
    public static final LicensePlateScanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LicensePlateScanViewModel_HiltModules_KeyModule_ProvideFactory(0);
  }
}
