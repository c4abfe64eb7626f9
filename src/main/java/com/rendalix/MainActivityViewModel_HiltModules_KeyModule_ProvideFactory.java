/*
 * Supplies the fixed string "com.rendalix.MainActivityViewModel" as a Dagger binding qualified by
 * Hilt's view-model key set. Both get and the static provide return that constant, and create
 * hands out one shared instance kept in a nested holder class.
 */
package com.rendalix;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class MainActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  public MainActivityViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  /**
   * The int argument is ignored; this builds the same stateless object as the no-argument
   * constructor.
   */
  public MainActivityViewModel_HiltModules_KeyModule_ProvideFactory(int i) {
  }

  @Override
  public String get() {
    return provide();
  }

  public static MainActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides passes a non-null value through unchanged, so this literal is
    // always the result.
    return Preconditions.checkNotNullFromProvides("com.rendalix.MainActivityViewModel");
  }

  public static final class InstanceHolder {
    public static final MainActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
