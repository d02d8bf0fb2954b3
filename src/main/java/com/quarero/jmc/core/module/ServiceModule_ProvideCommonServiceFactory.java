/*
 * Supplies CommonService: each get call fetches a Retrofit instance from the provider, passes it
 * to ServiceModule.provideCommonService and rejects a null result. create builds the same factory
 * as the constructor.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.model.api.service.CommonService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideCommonServiceFactory implements Factory<CommonService> {
  private final ServiceModule module;

  /**
   * A Provider rather than a Retrofit, so the Retrofit instance is fetched only when get runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideCommonServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    // Like the module check above, this assert runs only when assertions are enabled.
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonService get() {
    // Nothing is cached here: every get call runs provideCommonService again with whatever the
    // provider returns.
    return Preconditions.checkNotNull(
        module.provideCommonService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommonService> create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideCommonServiceFactory(module, retrofitProvider);
  }
}
