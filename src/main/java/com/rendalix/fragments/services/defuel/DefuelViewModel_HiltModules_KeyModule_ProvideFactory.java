/*
 * Supplies the DefuelViewModel key string under the Hilt key-set qualifier by delegating to
 * KeyModule.provide. Because the value is constant, create always returns the one factory held in
 * InstanceHolder.
 */
package com.rendalix.fragments.services.defuel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DefuelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DefuelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the provides method returns null, since Dagger rejects null from non-nullable
    // providers.
    return Preconditions.checkNotNullFromProvides(DefuelViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final DefuelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DefuelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
