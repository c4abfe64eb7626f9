/*
 * Builds RepairViewModel instances for the dependency graph. The view model takes no constructor
 * arguments, so the factory has no providers. create() returns one shared factory, and each get()
 * call makes a new view model through newInstance.
 */
package com.rendalix.fragments.services.repair;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RepairViewModel_Factory implements Factory<RepairViewModel> {
  @Override
  public RepairViewModel get() {
    return newInstance();
  }

  public RepairViewModel_Factory() {}

  // The factory has no fields, so one instance, created when InstanceHolder is first accessed,
  // serves every caller.
  public static RepairViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RepairViewModel newInstance() {
    return new RepairViewModel();
  }

  public RepairViewModel_Factory(int i) {}

  public static final class InstanceHolder {
    public static final RepairViewModel_Factory INSTANCE = new RepairViewModel_Factory();
  }
}
