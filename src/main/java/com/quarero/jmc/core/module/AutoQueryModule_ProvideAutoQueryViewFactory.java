/*
 * Returns the view held by an AutoQueryModule as the AutoQueryContract.View binding, via
 * provideAutoQueryView on each get().
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.AutoQueryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AutoQueryModule_ProvideAutoQueryViewFactory implements Factory<AutoQueryContract.View> {
  private final AutoQueryModule module;

  /**
   * The module is checked for null only when assertions are enabled.
   */
  public AutoQueryModule_ProvideAutoQueryViewFactory(AutoQueryModule module) {  
    assert module != null;
    this.module = module;
  }
  

  @Override
  public AutoQueryContract.View get() {  
    // If the module holds a null view, this throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideAutoQueryView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AutoQueryContract.View> create(AutoQueryModule module) {  
    return new AutoQueryModule_ProvideAutoQueryViewFactory(module);
  }
}
