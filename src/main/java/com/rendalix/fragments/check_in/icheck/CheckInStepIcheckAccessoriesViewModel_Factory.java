/*
 * Creates CheckInStepIcheckAccessoriesViewModel instances for Dagger. The view model's constructor
 * takes no arguments, so the factory holds no providers, and create returns one shared factory.
 */
package com.rendalix.fragments.check_in.icheck;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckInStepIcheckAccessoriesViewModel_Factory implements Factory<CheckInStepIcheckAccessoriesViewModel> {
  @Override
  public CheckInStepIcheckAccessoriesViewModel get() {
    // Each get builds a new view model, even though the factory itself is shared.
    return newInstance();
  }

  public static CheckInStepIcheckAccessoriesViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckInStepIcheckAccessoriesViewModel newInstance() {
    return new CheckInStepIcheckAccessoriesViewModel();
  }

  public static final class InstanceHolder {
    public static final CheckInStepIcheckAccessoriesViewModel_Factory INSTANCE = new CheckInStepIcheckAccessoriesViewModel_Factory();
  }
}
