/*
 * Supplies the CarWindowControlContract.View binding by asking
 * CarWindowControlModule.provideLoginView for it each time get is called. A null from the module
 * is turned into an exception rather than injected, and create is a static shortcut for the
 * constructor.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.CarWindowControlContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarWindowControlModule_ProvideLoginViewFactory
	implements Factory<CarWindowControlContract.View>
{
	private final CarWindowControlModule module;

	public CarWindowControlModule_ProvideLoginViewFactory(CarWindowControlModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public CarWindowControlContract.View get() {
		return Preconditions.checkNotNull(
			module.provideLoginView(),
			"Cannot return null from a non-@Nullable @Provides method"
		);
	}

	public static Factory<CarWindowControlContract.View> create(CarWindowControlModule module) {
		return new CarWindowControlModule_ProvideLoginViewFactory(module);
	}
}
