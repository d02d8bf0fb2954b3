/*
 * Passes the view stored in MainQueryModule to injection and turns a null view into a
 * NullPointerException on get().
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.MainQueryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainQueryModule_ProvideMainQueryViewFactory implements Factory<MainQueryContract.View> {
  private final MainQueryModule module;

  public MainQueryModule_ProvideMainQueryViewFactory(MainQueryModule module) {
    // This assert runs only when assertions are enabled; otherwise a null module fails at the
    // first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public MainQueryContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMainQueryView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainQueryContract.View> create(MainQueryModule module) {
    return new MainQueryModule_ProvideMainQueryViewFactory(module);
  }
}
