/*
 * Supplies KeyModule's view-model name string as a Dagger Factory. create returns one shared
 * instance kept in a nested holder class, so that instance is built only on first use. get and
 * provide both call KeyModule.provide and pass the result through a not-null check.
 */
package com.rendalix.fragments.childseats.add;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ChildSeatAddViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChildSeatAddViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChildSeatAddViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final ChildSeatAddViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChildSeatAddViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
