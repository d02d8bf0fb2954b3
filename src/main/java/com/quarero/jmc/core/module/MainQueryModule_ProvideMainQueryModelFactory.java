/*
 * Supplies MainQueryContract.Model to injection through MainQueryModule.provideMainQueryModel,
 * feeding it fresh lookups from the ServiceManager and CacheManager providers. That module method
 * constructs a new MainQueryModel on every call, and this class keeps no instance, so each get()
 * yields a distinct model unless the caller adds scoping.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.MainQueryContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainQueryModule_ProvideMainQueryModelFactory implements Factory<MainQueryContract.Model> {
  private final MainQueryModule module;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public MainQueryModule_ProvideMainQueryModelFactory(
      MainQueryModule module,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts are checked only under enabled assertions; otherwise a null module or provider
    // fails only when get() first dereferences it.
    assert module != null;
    this.module = module;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MainQueryContract.Model get() {
    // The ServiceManager is fetched before the CacheManager, which is Java's argument order. A
    // null model is rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMainQueryModel(serviceManagerProvider.get(), cacheManagerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainQueryContract.Model> create(
      MainQueryModule module,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new MainQueryModule_ProvideMainQueryModelFactory(module, serviceManagerProvider, cacheManagerProvider);
  }
}
