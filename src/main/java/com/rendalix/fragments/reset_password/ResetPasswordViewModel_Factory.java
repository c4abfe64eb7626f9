/*
 * Dagger factory that builds a ResetPasswordViewModel from an EnvironmentManager provider and an
 * AuthRepository provider. create only stores the two providers. Each get call fetches values from
 * both providers and hands them to newInstance, which can also be called directly when the
 * dependencies are already at hand.
 */
package com.rendalix.fragments.reset_password;

import com.rendalix.AuthRepository;
import com.rendalix.EnvironmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
    public final Provider<AuthRepository> authRepositoryProvider;
    public final Provider<EnvironmentManager> environmentManagerProvider;

    @Override
    public ResetPasswordViewModel get() {
        // The environment manager is fetched before the auth repository, following newInstance's
        // parameter order. The constructor and create take their providers in that same order, so
        // callers must pass them that way.
        return newInstance(this.environmentManagerProvider.get(), this.authRepositoryProvider.get());
    }

    public ResetPasswordViewModel_Factory(Provider<EnvironmentManager> environmentManagerProvider, Provider<AuthRepository> authRepositoryProvider) {
        this.environmentManagerProvider = environmentManagerProvider;
        this.authRepositoryProvider = authRepositoryProvider;
    }

    public static ResetPasswordViewModel_Factory create(Provider<EnvironmentManager> environmentManagerProvider, Provider<AuthRepository> authRepositoryProvider) {
        return new ResetPasswordViewModel_Factory(environmentManagerProvider, authRepositoryProvider);
    }

    public static ResetPasswordViewModel newInstance(EnvironmentManager environmentManager, AuthRepository authRepository) {
        return new ResetPasswordViewModel(environmentManager, authRepository);
    }
}
