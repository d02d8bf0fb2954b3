/*
 * Produces a LoginContract.Model on each get call. It obtains a ServiceManager and a CacheManager
 * from the stored providers, passes them to LoginModule.provideLoginModel, and throws a
 * NullPointerException if that method returns null. Nothing is cached here, so every get calls
 * provideLoginModel again.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.LoginContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginModelFactory
        implements Factory<LoginContract.Model> {
    private final LoginModule module;

    private final Provider<ServiceManager> serviceManagerProvider;

    private final Provider<CacheManager> cacheManagerProvider;

    public LoginModule_ProvideLoginModelFactory(
            LoginModule module,
            Provider<ServiceManager> serviceManagerProvider,
            Provider<CacheManager> cacheManagerProvider) {
        // These asserts check only when assertions are enabled; without -ea a null argument is
        // stored and fails at the first get.
        assert module != null;
        this.module = module;
        assert serviceManagerProvider != null;
        this.serviceManagerProvider = serviceManagerProvider;
        assert cacheManagerProvider != null;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public LoginContract.Model get() {
        // Because Java evaluates arguments left to right, the ServiceManager is fetched before the
        // CacheManager.
        return Preconditions.checkNotNull(
                module.provideLoginModel(
                        serviceManagerProvider.get(), cacheManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as calling the constructor, but returned as the Factory interface.
     */
    public static Factory<LoginContract.Model> create(
            LoginModule module,
            Provider<ServiceManager> serviceManagerProvider,
            Provider<CacheManager> cacheManagerProvider) {
        return new LoginModule_ProvideLoginModelFactory(
                module, serviceManagerProvider, cacheManagerProvider);
    }
}
