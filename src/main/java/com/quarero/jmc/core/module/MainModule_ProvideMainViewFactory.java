/*
 * Dagger calls get to obtain the main view. get delegates to MainModule.provideMainView on every
 * call and throws on a null result.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that hands out the view stored in the main module.
 */
public final class MainModule_ProvideMainViewFactory implements Factory<MainContract.View> {
  private final MainModule module;

  public MainModule_ProvideMainViewFactory(MainModule module) {
    // The assert runs only when assertions are enabled. Otherwise a null module is caught only
    // when get dereferences it.
    assert module != null;
    this.module = module;
  }

  @Override
  public MainContract.View get() {
    // Throws NullPointerException with this message if MainModule was built with a null view.
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContract.View> create(MainModule module) {
    return new MainModule_ProvideMainViewFactory(module);
  }
}
