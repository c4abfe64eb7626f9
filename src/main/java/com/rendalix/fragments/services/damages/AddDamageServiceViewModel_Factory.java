/*
 * Creates AddDamageServiceViewModel instances from two providers, one for LegacyApiRepository and
 * one for PendingRequestsRepository. get resolves both providers on every call and passes the
 * results to newInstance, which calls the constructor with the same argument order.
 */
package com.rendalix.fragments.services.damages;

import com.rendalix.LegacyApiRepository;
import com.rendalix.repositories.PendingRequestsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddDamageServiceViewModel_Factory implements Factory<AddDamageServiceViewModel> {
    public final Provider<LegacyApiRepository> apiRepositoryProvider;
    public final Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider;

    public AddDamageServiceViewModel_Factory(Provider<LegacyApiRepository> apiRepositoryProvider, Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider) {
        this.apiRepositoryProvider = apiRepositoryProvider;
        this.pendingRequestsRepositoryProvider = pendingRequestsRepositoryProvider;
    }

    @Override // javax.inject.Provider
    public AddDamageServiceViewModel get() {
        // Java evaluates arguments left to right, so the API repository is fetched first, and if
        // that provider throws, the pending-requests provider is never asked.
        return newInstance(this.apiRepositoryProvider.get(), this.pendingRequestsRepositoryProvider.get());
    }

    public static AddDamageServiceViewModel_Factory create(Provider<LegacyApiRepository> apiRepositoryProvider, Provider<PendingRequestsRepository> pendingRequestsRepositoryProvider) {
        return new AddDamageServiceViewModel_Factory(apiRepositoryProvider, pendingRequestsRepositoryProvider);
    }

    /**
     * Takes dependencies that are already resolved, so it works where no provider exists. Swapping
     * the two arguments would not compile because their types differ.
     */
    public static AddDamageServiceViewModel newInstance(LegacyApiRepository apiRepository, PendingRequestsRepository pendingRequestsRepository) {
        return new AddDamageServiceViewModel(apiRepository, pendingRequestsRepository);
    }
}
