/*
 * Produces AutoDiagnoseContract.Model for Dagger by calling
 * AutoDiagnoseModule.provideAutoCheckModel. Each get() call takes one ServiceManager and one
 * CacheManager from the stored providers.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.AutoDiagnoseContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AutoDiagnoseModule_ProvideAutoCheckModelFactory implements Factory<AutoDiagnoseContract.Model> {
  private final AutoDiagnoseModule module;
  private final Provider<ServiceManager> serviceManagerProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public AutoDiagnoseModule_ProvideAutoCheckModelFactory(
      AutoDiagnoseModule module,
  Provider<ServiceManager> serviceManagerProvider,
  Provider<CacheManager> cacheManagerProvider) {  
    // Asserts guard each argument only when assertions are enabled. The fields are final and never
    // reassigned after this constructor.
    assert module != null;
    this.module = module;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }
  

  @Override
  public AutoDiagnoseContract.Model get() {  
    // Order of work: both providers are queried, the module builds the model, then
    // Preconditions.checkNotNull throws NullPointerException with this message on a null result.
    return Preconditions.checkNotNull(
        module.provideAutoCheckModel(serviceManagerProvider.get(), cacheManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor directly.
   */
  public static Factory<AutoDiagnoseContract.Model> create(
      AutoDiagnoseModule module,
  Provider<ServiceManager> serviceManagerProvider,
  Provider<CacheManager> cacheManagerProvider) {  
    return new AutoDiagnoseModule_ProvideAutoCheckModelFactory(module, serviceManagerProvider, cacheManagerProvider);
  }
}
