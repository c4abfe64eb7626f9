/*
 * Builds MainActivityViewModel from providers of AuthRepository and UserRepo. get() resolves both
 * providers on every call and passes the results to newInstance, so each call constructs a new
 * view model. create only wraps the two providers.
 */
package com.rendalix;

import com.rendalix.repositories.UserRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
    public final Provider<AuthRepository> authRepoProvider;
    public final Provider<UserRepo> userRepoProvider;

    @Override
    public MainActivityViewModel get() {
        return newInstance(this.authRepoProvider.get(), this.userRepoProvider.get());
    }

    /**
     * The first provider must supply the auth repository and the second the user repository,
     * matching the order newInstance expects.
     */
    public MainActivityViewModel_Factory(Provider<AuthRepository> provider, Provider<UserRepo> provider2) {
        this.authRepoProvider = provider;
        this.userRepoProvider = provider2;
    }

    public static MainActivityViewModel_Factory create(Provider<AuthRepository> provider, Provider<UserRepo> provider2) {
        return new MainActivityViewModel_Factory(provider, provider2);
    }

    public static MainActivityViewModel newInstance(AuthRepository authRepository, UserRepo userRepo) {
        return new MainActivityViewModel(authRepository, userRepo);
    }
}
