/*
 * Supplies the VehicleScannerViewModel key string as a Dagger Factory. get() and the static
 * provide() both delegate to KeyModule.provide(), with a non-null check on the result. The factory
 * holds no state, so create() returns one shared instance kept in InstanceHolder, which the JVM
 * initializes only when that nested class is first touched.
 */
package com.rendalix.fragments.scan_result;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VehicleScannerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public VehicleScannerViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public VehicleScannerViewModel_HiltModules_KeyModule_ProvideFactory(int unused) {
  }

  public static VehicleScannerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a missing key fails at
    // this point.
    return Preconditions.checkNotNullFromProvides(VehicleScannerViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Built through the int constructor, and the value 0 passed to it is ignored.
     */
    public static final VehicleScannerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleScannerViewModel_HiltModules_KeyModule_ProvideFactory(0);
  }
}
