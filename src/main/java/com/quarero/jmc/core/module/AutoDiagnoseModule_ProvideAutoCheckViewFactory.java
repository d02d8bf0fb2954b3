/*
 * Exposes the view held by an AutoDiagnoseModule as the AutoDiagnoseContract.View binding by
 * delegating to provideAutoCheckView on every get().
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.AutoDiagnoseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AutoDiagnoseModule_ProvideAutoCheckViewFactory implements Factory<AutoDiagnoseContract.View> {
  private final AutoDiagnoseModule module;

  public AutoDiagnoseModule_ProvideAutoCheckViewFactory(AutoDiagnoseModule module) {  
    assert module != null;
    this.module = module;
  }
  

  @Override
  public AutoDiagnoseContract.View get() {  
    // A null view stored in the module makes this throw NullPointerException instead of returning
    // null.
    return Preconditions.checkNotNull(
        module.provideAutoCheckView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AutoDiagnoseContract.View> create(AutoDiagnoseModule module) {  
    return new AutoDiagnoseModule_ProvideAutoCheckViewFactory(module);
  }
}
