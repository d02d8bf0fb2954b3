/*
 * Supplies RegisterContract.Model to injection by passing a ServiceManager and a CacheManager,
 * drawn from their providers, to RegisterModule.provideRegisterModel. This class keeps nothing
 * between calls, so every get() invokes the module method again, and whether instances repeat
 * depends on that method or on scoping outside this class.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.RegisterContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_ProvideRegisterModelFactory
    implements Factory<RegisterContract.Model> {
  private final RegisterModule module;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public RegisterModule_ProvideRegisterModelFactory(
      RegisterModule module,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts are evaluated only when assertions are enabled, so a null argument may
    // otherwise be stored and fail later in get().
    assert module != null;
    this.module = module;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public RegisterContract.Model get() {
    // Because Java evaluates arguments left to right, the ServiceManager is fetched before the
    // CacheManager. If the module returns null, a NullPointerException with this message is
    // thrown.
    return Preconditions.checkNotNull(
        module.provideRegisterModel(serviceManagerProvider.get(), cacheManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.Model> create(
      RegisterModule module,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new RegisterModule_ProvideRegisterModelFactory(
        module, serviceManagerProvider, cacheManagerProvider);
  }
}
