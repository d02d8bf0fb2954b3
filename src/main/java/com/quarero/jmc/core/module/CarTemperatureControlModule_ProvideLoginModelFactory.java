/*
 * Supplies CarTemperatureControlContract.Model. get() takes a ServiceManager and a CacheManager
 * from the held providers and passes them to the module's provideLoginModel, which constructs a
 * CarTemperatureControlModel.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.CarTemperatureControlContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarTemperatureControlModule_ProvideLoginModelFactory implements Factory<CarTemperatureControlContract.Model> {
  private final CarTemperatureControlModule module;
  private final Provider<ServiceManager> serviceManagerProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public CarTemperatureControlModule_ProvideLoginModelFactory(
      CarTemperatureControlModule module,
  Provider<ServiceManager> serviceManagerProvider,
  Provider<CacheManager> cacheManagerProvider) {  
    // These are Java asserts, active only when assertions are enabled. In a normal run a null
    // argument is kept and fails at the first get().
    assert module != null;
    this.module = module;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }
  

  @Override
  public CarTemperatureControlContract.Model get() {  
    // No instance is stored, so each get() repeats the provider calls and the module call. A null
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLoginModel(serviceManagerProvider.get(), cacheManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarTemperatureControlContract.Model> create(
      CarTemperatureControlModule module,
  Provider<ServiceManager> serviceManagerProvider,
  Provider<CacheManager> cacheManagerProvider) {  
    return new CarTemperatureControlModule_ProvideLoginModelFactory(module, serviceManagerProvider, cacheManagerProvider);
  }
}
