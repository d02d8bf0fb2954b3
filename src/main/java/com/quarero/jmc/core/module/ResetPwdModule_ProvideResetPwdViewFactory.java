/*
 * Hands the view stored in ResetPwdModule to injection and converts a null view into a
 * NullPointerException on get().
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.ResetPwdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResetPwdModule_ProvideResetPwdViewFactory implements Factory<ResetPwdContract.View> {
  private final ResetPwdModule module;

  public ResetPwdModule_ProvideResetPwdViewFactory(ResetPwdModule module) {
    // This assert is checked only under enabled assertions; without it, a null module fails at the
    // first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ResetPwdContract.View get() {
    return Preconditions.checkNotNull(
        module.provideResetPwdView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResetPwdContract.View> create(ResetPwdModule module) {
    return new ResetPwdModule_ProvideResetPwdViewFactory(module);
  }
}
