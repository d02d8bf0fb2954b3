/*
 * Builds a MainDiagnoseContract.Model each time get is called. It asks its providers for a
 * ServiceManager and a CacheManager, passes them to MainDiagnoseModule.provideMainDiagnoseModel,
 * and throws a NullPointerException if the result is null. Since this class stores no instance,
 * two get calls produce two distinct MainDiagnoseModel objects.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.MainDiagnoseContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDiagnoseModule_ProvideMainDiagnoseModelFactory
        implements Factory<MainDiagnoseContract.Model> {
    private final MainDiagnoseModule module;

    private final Provider<ServiceManager> serviceManagerProvider;

    private final Provider<CacheManager> cacheManagerProvider;

    public MainDiagnoseModule_ProvideMainDiagnoseModelFactory(
            MainDiagnoseModule module,
            Provider<ServiceManager> serviceManagerProvider,
            Provider<CacheManager> cacheManagerProvider) {
        // These asserts are skipped unless the JVM runs with -ea, in which case a null argument
        // only surfaces as a NullPointerException inside get.
        assert module != null;
        this.module = module;
        assert serviceManagerProvider != null;
        this.serviceManagerProvider = serviceManagerProvider;
        assert cacheManagerProvider != null;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public MainDiagnoseContract.Model get() {
        // The ServiceManager is requested before the CacheManager because of left-to-right
        // argument evaluation, and both providers are queried again on every call.
        return Preconditions.checkNotNull(
                module.provideMainDiagnoseModel(
                        serviceManagerProvider.get(), cacheManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static equivalent of the constructor, exposed as the Factory interface.
     */
    public static Factory<MainDiagnoseContract.Model> create(
            MainDiagnoseModule module,
            Provider<ServiceManager> serviceManagerProvider,
            Provider<CacheManager> cacheManagerProvider) {
        return new MainDiagnoseModule_ProvideMainDiagnoseModelFactory(
                module, serviceManagerProvider, cacheManagerProvider);
    }
}
