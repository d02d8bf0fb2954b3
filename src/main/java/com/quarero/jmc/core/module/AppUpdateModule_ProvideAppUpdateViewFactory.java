/*
 * Hands out the view stored in an AppUpdateModule as the AppUpdateContract.View binding, checking
 * on each get() that it is not null.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.AppUpdateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUpdateModule_ProvideAppUpdateViewFactory implements Factory<AppUpdateContract.View> {
  private final AppUpdateModule module;

  public AppUpdateModule_ProvideAppUpdateViewFactory(AppUpdateModule module) {  
    assert module != null;
    this.module = module;
  }
  

  @Override
  public AppUpdateContract.View get() {  
    // Throws NullPointerException with this message if the module was built with a null view.
    return Preconditions.checkNotNull(
        module.provideAppUpdateView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppUpdateContract.View> create(AppUpdateModule module) {  
    return new AppUpdateModule_ProvideAppUpdateViewFactory(module);
  }
}
