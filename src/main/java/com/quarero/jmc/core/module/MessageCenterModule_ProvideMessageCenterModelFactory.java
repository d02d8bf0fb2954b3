/*
 * Supplies MessageCenterContract.Model to injection by handing the current ServiceManager and
 * CacheManager from their providers to MessageCenterModule.provideMessageCenterModel. Because that
 * method constructs a new MessageCenterModel every time and nothing is stored here, repeated get()
 * calls on this factory alone return different instances.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.MessageCenterContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageCenterModule_ProvideMessageCenterModelFactory implements Factory<MessageCenterContract.Model> {
  private final MessageCenterModule module;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public MessageCenterModule_ProvideMessageCenterModelFactory(
      MessageCenterModule module,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // The asserts apply only with assertions enabled. Without them, null collaborators are
    // accepted here and fail in get().
    assert module != null;
    this.module = module;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MessageCenterContract.Model get() {
    // Arguments are resolved in order, ServiceManager first and CacheManager second. A null model
    // from the module is turned into a NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideMessageCenterModel(serviceManagerProvider.get(), cacheManagerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageCenterContract.Model> create(
      MessageCenterModule module,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new MessageCenterModule_ProvideMessageCenterModelFactory(module, serviceManagerProvider, cacheManagerProvider);
  }
}
