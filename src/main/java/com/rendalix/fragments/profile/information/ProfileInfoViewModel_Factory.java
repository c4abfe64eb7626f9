/*
 * Dagger factory that builds a ProfileInfoViewModel from two providers. create only stores the
 * providers. Each get call asks both providers for an instance and passes them to newInstance, so
 * whether repeated calls share repositories depends on how those providers are scoped.
 */
package com.rendalix.fragments.profile.information;

import com.rendalix.AuthRepository;
import com.rendalix.repositories.UserRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ProfileInfoViewModel_Factory implements Factory<ProfileInfoViewModel> {
    public final Provider<AuthRepository> authRepositoryProvider;
    public final Provider<UserRepo> userRepoProvider;

    @Override
    public ProfileInfoViewModel get() {
        // The providers are queried user repository first, then auth repository. This follows
        // newInstance's parameter order, not the field declaration order.
        return newInstance(this.userRepoProvider.get(), this.authRepositoryProvider.get());
    }

    public ProfileInfoViewModel_Factory(Provider<UserRepo> userRepoProvider, Provider<AuthRepository> authRepositoryProvider) {
        this.userRepoProvider = userRepoProvider;
        this.authRepositoryProvider = authRepositoryProvider;
    }

    public static ProfileInfoViewModel_Factory create(Provider<UserRepo> userRepoProvider, Provider<AuthRepository> authRepositoryProvider) {
        return new ProfileInfoViewModel_Factory(userRepoProvider, authRepositoryProvider);
    }

    public static ProfileInfoViewModel newInstance(UserRepo userRepo, AuthRepository authRepository) {
        return new ProfileInfoViewModel(userRepo, authRepository);
    }
}
