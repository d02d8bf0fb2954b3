package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory returning the view stored in LoginModule.
 */
public final class LoginModule_ProvideLoginViewFactory implements Factory<LoginContract.View> {
  private final LoginModule module;

  public LoginModule_ProvideLoginViewFactory(LoginModule module) {
    // An assert runs only when assertions are enabled; otherwise a null module surfaces later,
    // inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginContract.View get() {
    // A null view given to the LoginModule constructor is only detected here, when the view is first
    // injected.
    return Preconditions.checkNotNull(
        module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call builds a new factory.
   */
  public static Factory<LoginContract.View> create(LoginModule module) {
    return new LoginModule_ProvideLoginViewFactory(module);
  }
}
