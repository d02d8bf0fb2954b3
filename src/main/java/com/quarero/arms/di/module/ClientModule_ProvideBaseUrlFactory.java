/*
 * Each get returns the HttpUrl that ClientModule parsed in its constructor. When that parse failed
 * the value is null, and get throws a NullPointerException instead of handing Retrofit a missing
 * URL.
 */
package com.quarero.arms.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class ClientModule_ProvideBaseUrlFactory implements Factory<HttpUrl> {
  private final ClientModule module;

  public ClientModule_ProvideBaseUrlFactory(ClientModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return Preconditions.checkNotNull(
        module.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpUrl> create(ClientModule module) {
    return new ClientModule_ProvideBaseUrlFactory(module);
  }
}
