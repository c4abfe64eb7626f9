/*
 * Creates LicensePlateScanViewModel objects, which take no dependencies, so the factory holds no
 * state and get() simply calls newInstance. create() hands out a single shared factory from
 * InstanceHolder.
 */
package com.rendalix.fragments.ocr.camera;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LicensePlateScanViewModel_Factory implements Factory<LicensePlateScanViewModel> {
  @Override
  public LicensePlateScanViewModel get() {
    return newInstance();
  }

  public LicensePlateScanViewModel_Factory() {
  }

  public static LicensePlateScanViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LicensePlateScanViewModel newInstance() {
    // Each call yields a new view model, and nothing is cached.
    return new LicensePlateScanViewModel();
  }

  public LicensePlateScanViewModel_Factory(int i) {
  }

  public static final class InstanceHolder {
    public static final LicensePlateScanViewModel_Factory INSTANCE = new LicensePlateScanViewModel_Factory(0);
  }
}
