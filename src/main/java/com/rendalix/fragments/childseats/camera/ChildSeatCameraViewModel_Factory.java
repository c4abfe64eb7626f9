/*
 * Builds ChildSeatCameraViewModel instances from an Application provider. The get method resolves
 * the provider on each call and passes the result to newInstance, which calls the constructor
 * directly, so every call returns a new view model and never a cached one.
 */
package com.rendalix.fragments.childseats.camera;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChildSeatCameraViewModel_Factory implements Factory<ChildSeatCameraViewModel> {
  public final Provider<Application> applicationProvider;

  public ChildSeatCameraViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  // Calls applicationProvider.get() on every invocation, so which Application instance arrives
  // here depends on how that provider is scoped.
  @Override
  public ChildSeatCameraViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static ChildSeatCameraViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new ChildSeatCameraViewModel_Factory(applicationProvider);
  }

  public static ChildSeatCameraViewModel newInstance(Application application) {
    return new ChildSeatCameraViewModel(application);
  }
}
