/*
 * Builds the AppUpdateContract.Model binding. get() draws a ServiceManager and a CacheManager from
 * the stored providers, passes both to AppUpdateModule.provideAppUpdateModel and rejects a null
 * result.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.AppUpdateContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppUpdateModule_ProvideAppUpdateModelFactory implements Factory<AppUpdateContract.Model> {
  private final AppUpdateModule module;
  private final Provider<ServiceManager> serviceManagerProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public AppUpdateModule_ProvideAppUpdateModelFactory(
      AppUpdateModule module,
  Provider<ServiceManager> serviceManagerProvider,
  Provider<CacheManager> cacheManagerProvider) {  
    // These null checks are Java asserts, active only with assertions enabled. Without them, a
    // null provider or module fails at the first get().
    assert module != null;
    this.module = module;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }
  

  @Override
  public AppUpdateContract.Model get() {  
    // Each call fetches both dependencies again and calls the module again, because no instance is
    // held here.
    return Preconditions.checkNotNull(
        module.provideAppUpdateModel(serviceManagerProvider.get(), cacheManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, taking the same three arguments in the same
   * order.
   */
  public static Factory<AppUpdateContract.Model> create(
      AppUpdateModule module,
  Provider<ServiceManager> serviceManagerProvider,
  Provider<CacheManager> cacheManagerProvider) {  
    return new AppUpdateModule_ProvideAppUpdateModelFactory(module, serviceManagerProvider, cacheManagerProvider);
  }
}
