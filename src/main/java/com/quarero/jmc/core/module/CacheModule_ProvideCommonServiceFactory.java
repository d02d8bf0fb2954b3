/*
 * Supplies CommonCache to Dagger. get() takes an RxCache from the held provider, passes it to
 * CacheModule.provideCommonService and returns the result after a null check.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.model.api.cache.CommonCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.rx_cache.internal.RxCache;

import javax.inject.Provider;

public final class CacheModule_ProvideCommonServiceFactory implements Factory<CommonCache> {
  private final CacheModule module;
  private final Provider<RxCache> rxCacheProvider;

  public CacheModule_ProvideCommonServiceFactory(
      CacheModule module,
  Provider<RxCache> rxCacheProvider) {  
    // These asserts run only with assertions enabled. Otherwise a null argument fails later,
    // inside get().
    assert module != null;
    this.module = module;
    assert rxCacheProvider != null;
    this.rxCacheProvider = rxCacheProvider;
  }
  

  @Override
  public CommonCache get() {  
    // Each call asks the provider and the module again. A null CommonCache throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCommonService(rxCacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommonCache> create(
      CacheModule module,
  Provider<RxCache> rxCacheProvider) {  
    return new CacheModule_ProvideCommonServiceFactory(module, rxCacheProvider);
  }
}
