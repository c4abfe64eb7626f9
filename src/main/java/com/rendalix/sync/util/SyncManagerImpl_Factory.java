/*
 * A Dagger factory that builds SyncManagerImpl from a Context provider qualified as the Hilt
 * application context. create only wraps the provider. newInstance builds directly from a given
 * Context.
 */
package com.rendalix.sync.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SyncManagerImpl_Factory implements Factory<SyncManagerImpl> {
  public final Provider<Context> contextProvider;

  public SyncManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncManagerImpl get() {
    // Each call reads the provider and returns a newly constructed SyncManagerImpl.
    return newInstance(contextProvider.get());
  }

  public static SyncManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new SyncManagerImpl_Factory(contextProvider);
  }

  public static SyncManagerImpl newInstance(Context context) {
    return new SyncManagerImpl(context);
  }
}
