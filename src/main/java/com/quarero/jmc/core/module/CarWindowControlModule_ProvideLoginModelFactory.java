/*
 * Supplies CarWindowControlContract.Model. get() draws one ServiceManager and one CacheManager
 * from the held providers and passes them to CarWindowControlModule.provideLoginModel, which
 * constructs a CarWindowControlModel.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.CarWindowControlContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarWindowControlModule_ProvideLoginModelFactory implements Factory<CarWindowControlContract.Model> {
  private final CarWindowControlModule module;
  private final Provider<ServiceManager> serviceManagerProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public CarWindowControlModule_ProvideLoginModelFactory(
      CarWindowControlModule module,
  Provider<ServiceManager> serviceManagerProvider,
  Provider<CacheManager> cacheManagerProvider) {  
    // Each null check is an assert and runs only when assertions are enabled. Otherwise a null
    // argument surfaces at the first get().
    assert module != null;
    this.module = module;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }
  

  @Override
  public CarWindowControlContract.Model get() {  
    // Nothing is cached here, so every get() queries both providers and the module again. A null
    // model throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLoginModel(serviceManagerProvider.get(), cacheManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, with the same arguments in the same order.
   */
  public static Factory<CarWindowControlContract.Model> create(
      CarWindowControlModule module,
  Provider<ServiceManager> serviceManagerProvider,
  Provider<CacheManager> cacheManagerProvider) {  
    return new CarWindowControlModule_ProvideLoginModelFactory(module, serviceManagerProvider, cacheManagerProvider);
  }
}
