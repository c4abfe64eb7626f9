/*
 * Implements the assisted worker factory by forwarding each create(Context, WorkerParameters) call
 * to a SynchronizationWorker_Factory, which adds the injected repositories. Each static method
 * wraps one new implementation in an InstanceFactory, so every caller of that provider receives
 * the same implementation object. The two methods differ only in the declared Provider type they
 * return.
 */
package com.rendalix;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class SynchronizationWorker_AssistedFactory_Impl implements SynchronizationWorker_AssistedFactory {
  public final SynchronizationWorker_Factory delegateFactory;

  public SynchronizationWorker_AssistedFactory_Impl(SynchronizationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SynchronizationWorker create(Context context, WorkerParameters params) {
    // The caller's context and params pass through unchanged; only the repositories come from
    // injection.
    return delegateFactory.get(context, params);
  }

  public static Provider<SynchronizationWorker_AssistedFactory> create(
      SynchronizationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SynchronizationWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SynchronizationWorker_AssistedFactory> createFactoryProvider(
      SynchronizationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SynchronizationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
