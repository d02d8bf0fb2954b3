/*
 * Exposes the view stored in a BindDeviceModule as the BindDeviceContract.View binding, delegating
 * to provideBindDeviceView each time get() is called.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.BindDeviceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindDeviceModule_ProvideBindDeviceViewFactory implements Factory<BindDeviceContract.View> {
  private final BindDeviceModule module;

  public BindDeviceModule_ProvideBindDeviceViewFactory(BindDeviceModule module) {  
    assert module != null;
    this.module = module;
  }
  

  @Override
  public BindDeviceContract.View get() {  
    // A null view from the module makes this throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideBindDeviceView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindDeviceContract.View> create(BindDeviceModule module) {  
    return new BindDeviceModule_ProvideBindDeviceViewFactory(module);
  }
}
