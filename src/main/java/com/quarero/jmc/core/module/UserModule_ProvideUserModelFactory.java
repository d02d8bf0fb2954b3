/*
 * Supplies UserContract.Model to injection by passing the ServiceManager and CacheManager from
 * their providers to UserModule.provideUserModel. No instance is kept here, so each get() calls
 * the module again, and whether results repeat depends on the module or on external scoping.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.UserContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserModelFactory implements Factory<UserContract.Model> {
  private final UserModule module;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public UserModule_ProvideUserModelFactory(
      UserModule module,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // These asserts run only when assertions are enabled; otherwise null collaborators are stored
    // and fail later in get().
    assert module != null;
    this.module = module;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public UserContract.Model get() {
    // The ServiceManager is resolved before the CacheManager. A null return from the module is
    // turned into a NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideUserModel(serviceManagerProvider.get(), cacheManagerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserContract.Model> create(
      UserModule module,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new UserModule_ProvideUserModelFactory(module, serviceManagerProvider, cacheManagerProvider);
  }
}
