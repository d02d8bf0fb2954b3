/*
 * Supplies AutoQueryContract.Model. get() takes a ServiceManager and a CacheManager from the held
 * providers and passes them to AutoQueryModule.provideAutoQueryModel. It returns the result after
 * a null check.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.AutoQueryContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AutoQueryModule_ProvideAutoQueryModelFactory implements Factory<AutoQueryContract.Model> {
  private final AutoQueryModule module;
  private final Provider<ServiceManager> serviceManagerProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public AutoQueryModule_ProvideAutoQueryModelFactory(
      AutoQueryModule module,
  Provider<ServiceManager> serviceManagerProvider,
  Provider<CacheManager> cacheManagerProvider) {  
    // Each assert runs only with assertions enabled, so in a normal run a null argument is stored
    // and fails on the first get().
    assert module != null;
    this.module = module;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }
  

  @Override
  public AutoQueryContract.Model get() {  
    // No instance is cached here, so both providers and the module are called again on every
    // get(). A null result triggers NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAutoQueryModel(serviceManagerProvider.get(), cacheManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AutoQueryContract.Model> create(
      AutoQueryModule module,
  Provider<ServiceManager> serviceManagerProvider,
  Provider<CacheManager> cacheManagerProvider) {  
    return new AutoQueryModule_ProvideAutoQueryModelFactory(module, serviceManagerProvider, cacheManagerProvider);
  }
}
