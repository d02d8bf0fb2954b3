/*
 * Wraps ClientModule.proRxErrorHandler as a Factory. Get first asks applicationProvider for the
 * Application, passes it to the module, and throws a NullPointerException if the module returns
 * null. The module builds a new RxErrorHandler on each call, so this factory by itself shares
 * nothing between calls.
 */
package com.quarero.arms.di.module;

import android.app.Application;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProRxErrorHandlerFactory implements Factory<RxErrorHandler> {
  private final ClientModule module;

  private final Provider<Application> applicationProvider;

  public ClientModule_ProRxErrorHandlerFactory(ClientModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RxErrorHandler get() {
    return Preconditions.checkNotNull(
        module.proRxErrorHandler(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxErrorHandler> create(ClientModule module, Provider<Application> applicationProvider) {
    return new ClientModule_ProRxErrorHandlerFactory(module, applicationProvider);
  }
}
