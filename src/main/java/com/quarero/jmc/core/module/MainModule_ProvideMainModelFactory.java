/*
 * Supplies MainContract.Model to injection by calling MainModule.provideMainModel with a
 * ServiceManager and a CacheManager taken from their providers. This class keeps no instance, so
 * every get() asks the module again, and any reuse of one model must come from the module or from
 * scoping outside this class.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.MainContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainModelFactory implements Factory<MainContract.Model> {
  private final MainModule module;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public MainModule_ProvideMainModelFactory(
      MainModule module,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts run only when the JVM has assertions enabled; with them off, a null argument
    // is stored here and fails later inside get().
    assert module != null;
    this.module = module;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MainContract.Model get() {
    // Java evaluates arguments left to right, so the ServiceManager is fetched before the
    // CacheManager. A null result from the module becomes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideMainModel(serviceManagerProvider.get(), cacheManagerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContract.Model> create(
      MainModule module,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new MainModule_ProvideMainModelFactory(module, serviceManagerProvider, cacheManagerProvider);
  }
}
