/*
 * Supplies an AboutContract.Model to Dagger. The factory holds an AboutModule and providers for
 * ServiceManager and CacheManager. get() takes one instance from each provider and passes them to
 * the module's provideAboutModel.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.AboutContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutModule_ProvideAboutModelFactory implements Factory<AboutContract.Model> {
  private final AboutModule module;
  private final Provider<ServiceManager> serviceManagerProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public AboutModule_ProvideAboutModelFactory(
      AboutModule module,
  Provider<ServiceManager> serviceManagerProvider,
  Provider<CacheManager> cacheManagerProvider) {  
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored as is and fails later, when get() dereferences it.
    assert module != null;
    this.module = module;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }
  

  @Override
  public AboutContract.Model get() {  
    // Nothing is kept between calls, so each get() fetches both dependencies again and builds
    // through the module again. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAboutModel(serviceManagerProvider.get(), cacheManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutContract.Model> create(
      AboutModule module,
  Provider<ServiceManager> serviceManagerProvider,
  Provider<CacheManager> cacheManagerProvider) {  
    return new AboutModule_ProvideAboutModelFactory(module, serviceManagerProvider, cacheManagerProvider);
  }
}
