/*
 * Supplies ResetPwdContract.Model to injection by calling ResetPwdModule.provideResetPwdModel with
 * a ServiceManager and a CacheManager taken from their providers. That method constructs a new
 * ResetPwdModel each time and this class caches nothing, so repeated direct get() calls produce
 * separate instances.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.ResetPwdContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResetPwdModule_ProvideResetPwdModelFactory implements Factory<ResetPwdContract.Model> {
  private final ResetPwdModule module;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public ResetPwdModule_ProvideResetPwdModelFactory(
      ResetPwdModule module,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // Enforced only with assertions enabled; otherwise a null argument is caught no earlier than
    // get().
    assert module != null;
    this.module = module;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public ResetPwdContract.Model get() {
    // The ServiceManager is fetched before the CacheManager, following Java's argument order. A
    // null model becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideResetPwdModel(serviceManagerProvider.get(), cacheManagerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResetPwdContract.Model> create(
      ResetPwdModule module,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ResetPwdModule_ProvideResetPwdModelFactory(module, serviceManagerProvider, cacheManagerProvider);
  }
}
