/*
 * Builds DefleetViewModel for Dagger with no dependencies, so one shared factory serves every
 * request.
 */
package com.rendalix.fragments.services.defleet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefleetViewModel_Factory implements Factory<DefleetViewModel> {
  @Override
  public DefleetViewModel get() {
    // Each call returns a new view model; the factory keeps no state.
    return newInstance();
  }

  public static DefleetViewModel_Factory create() {
    // The holder class initializes on first use, giving lazy, thread-safe creation.
    return InstanceHolder.INSTANCE;
  }

  public static DefleetViewModel newInstance() {
    return new DefleetViewModel();
  }

  public static final class InstanceHolder {
    public static final DefleetViewModel_Factory INSTANCE = new DefleetViewModel_Factory();
  }
}
