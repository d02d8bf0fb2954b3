/*
 * Resolves the OkHttpClient and then the base HttpUrl, and has ClientModule build Retrofit from
 * them with the RxJava call adapter and the Gson converter. Asking for the client pulls in the
 * Cache, the cache directory and the Interceptor in turn. So a failure anywhere in that chain, or
 * an unreadable base URL, surfaces here. A null Retrofit is rejected.
 */
package com.quarero.arms.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ClientModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ClientModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<HttpUrl> httpUrlProvider;

  public ClientModule_ProvideRetrofitFactory(ClientModule module, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> httpUrlProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert httpUrlProvider != null;
    this.httpUrlProvider = httpUrlProvider;
  }

  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.provideRetrofit(clientProvider.get(), httpUrlProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(ClientModule module, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> httpUrlProvider) {
    return new ClientModule_ProvideRetrofitFactory(module, clientProvider, httpUrlProvider);
  }
}
