/*
 * Returns the view held by MyModule for injection and throws a NullPointerException on get() if
 * that view is null.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.MyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyModule_ProvideMyViewFactory implements Factory<MyContract.View> {
  private final MyModule module;

  public MyModule_ProvideMyViewFactory(MyModule module) {
    // This is enforced only when assertions are on; otherwise a null module fails inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public MyContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMyView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyContract.View> create(MyModule module) {
    return new MyModule_ProvideMyViewFactory(module);
  }
}
