/*
 * Provides BindDeviceContract.Model. get() pulls one ServiceManager and one CacheManager from its
 * providers and hands them to BindDeviceModule.provideBindDeviceModel, returning the result only
 * if it is non-null.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.BindDeviceContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindDeviceModule_ProvideBindDeviceModelFactory implements Factory<BindDeviceContract.Model> {
  private final BindDeviceModule module;
  private final Provider<ServiceManager> serviceManagerProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public BindDeviceModule_ProvideBindDeviceModelFactory(
      BindDeviceModule module,
  Provider<ServiceManager> serviceManagerProvider,
  Provider<CacheManager> cacheManagerProvider) {  
    // These null checks are asserts, so they run only when the JVM enables assertions.
    assert module != null;
    this.module = module;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }
  

  @Override
  public BindDeviceContract.Model get() {  
    // Nothing is cached, so every get() re-queries both providers and calls the module again. A
    // null model throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideBindDeviceModel(serviceManagerProvider.get(), cacheManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static Factory<BindDeviceContract.Model> create(
      BindDeviceModule module,
  Provider<ServiceManager> serviceManagerProvider,
  Provider<CacheManager> cacheManagerProvider) {  
    return new BindDeviceModule_ProvideBindDeviceModelFactory(module, serviceManagerProvider, cacheManagerProvider);
  }
}
