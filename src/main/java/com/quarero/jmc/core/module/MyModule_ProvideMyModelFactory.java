/*
 * Supplies MyContract.Model to injection by passing the ServiceManager and CacheManager from their
 * providers to MyModule.provideMyModel. That method creates a new MyModel on each call and this
 * class holds no instance, so each get() made directly here yields a fresh model.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.MyContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyModule_ProvideMyModelFactory implements Factory<MyContract.Model> {
  private final MyModule module;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public MyModule_ProvideMyModelFactory(
      MyModule module,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts are active only with assertions enabled; otherwise a null argument goes
    // unnoticed until get().
    assert module != null;
    this.module = module;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MyContract.Model get() {
    // The ServiceManager is obtained before the CacheManager. A null return from the module is
    // rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMyModel(serviceManagerProvider.get(), cacheManagerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyContract.Model> create(
      MyModule module,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new MyModule_ProvideMyModelFactory(module, serviceManagerProvider, cacheManagerProvider);
  }
}
