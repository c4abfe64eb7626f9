/*
 * Creates CheckVehicleViewModel instances on request. The factory keeps a provider of
 * LegacyApiRepository, and each get call pulls a repository from it and passes it to newInstance,
 * which calls the view model's constructor.
 */
package com.rendalix.fragments.services.check_vehicle;

import com.rendalix.LegacyApiRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckVehicleViewModel_Factory implements Factory<CheckVehicleViewModel> {
    public final Provider<LegacyApiRepository> legacyApiRepositoryProvider;

    public CheckVehicleViewModel_Factory(Provider<LegacyApiRepository> legacyApiRepositoryProvider) {
        this.legacyApiRepositoryProvider = legacyApiRepositoryProvider;
    }

    @Override // javax.inject.Provider
    public CheckVehicleViewModel get() {
        // The provider is asked again on every call, so whether view models share one repository
        // depends on how that binding is scoped.
        return newInstance(this.legacyApiRepositoryProvider.get());
    }

    public static CheckVehicleViewModel_Factory create(Provider<LegacyApiRepository> legacyApiRepositoryProvider) {
        return new CheckVehicleViewModel_Factory(legacyApiRepositoryProvider);
    }

    /**
     * Static so code that already holds a repository can build the view model without going
     * through a provider.
     */
    public static CheckVehicleViewModel newInstance(LegacyApiRepository apiRepository) {
        return new CheckVehicleViewModel(apiRepository);
    }
}
