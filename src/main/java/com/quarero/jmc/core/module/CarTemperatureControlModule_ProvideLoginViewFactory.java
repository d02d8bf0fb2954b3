/*
 * Exposes the view held by a CarTemperatureControlModule as the CarTemperatureControlContract.View
 * binding by calling provideLoginView on every get().
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.CarTemperatureControlContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarTemperatureControlModule_ProvideLoginViewFactory implements Factory<CarTemperatureControlContract.View> {
  private final CarTemperatureControlModule module;

  public CarTemperatureControlModule_ProvideLoginViewFactory(CarTemperatureControlModule module) {  
    assert module != null;
    this.module = module;
  }
  

  @Override
  public CarTemperatureControlContract.View get() {  
    // Throws NullPointerException with this message when the module was constructed with a null
    // view, so callers never receive null.
    return Preconditions.checkNotNull(
        module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarTemperatureControlContract.View> create(CarTemperatureControlModule module) {  
    return new CarTemperatureControlModule_ProvideLoginViewFactory(module);
  }
}
