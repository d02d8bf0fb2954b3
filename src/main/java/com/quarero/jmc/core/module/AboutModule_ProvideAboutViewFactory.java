package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.AboutContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory returning the view stored in AboutModule.
 */
public final class AboutModule_ProvideAboutViewFactory implements Factory<AboutContract.View> {
  private final AboutModule module;

  public AboutModule_ProvideAboutViewFactory(AboutModule module) {
    // An assert runs only when assertions are enabled; otherwise a null module fails later, inside
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public AboutContract.View get() {
    // A null view given to the AboutModule constructor is only detected here, when the view is first
    // injected.
    return Preconditions.checkNotNull(
        module.provideAboutView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call builds a new factory.
   */
  public static Factory<AboutContract.View> create(AboutModule module) {
    return new AboutModule_ProvideAboutViewFactory(module);
  }
}
