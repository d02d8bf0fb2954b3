/*
 * Returns the DriverAnalysisContract.View held by DriverAnalysisModule whenever get is called, and
 * throws instead of injecting when the module's provider method yields null. create is a static
 * equivalent of the constructor.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.DriverAnalysisContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DriverAnalysisModule_ProvideDriverAnalysisViewFactory
	implements Factory<DriverAnalysisContract.View>
{
	private final DriverAnalysisModule module;

	public DriverAnalysisModule_ProvideDriverAnalysisViewFactory(DriverAnalysisModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public DriverAnalysisContract.View get() {
		// A module built with a null view fails here, at injection time, not at module
		// construction.
		return Preconditions.checkNotNull(
			module.provideDriverAnalysisView(),
			"Cannot return null from a non-@Nullable @Provides method"
		);
	}

	public static Factory<DriverAnalysisContract.View> create(DriverAnalysisModule module) {
		return new DriverAnalysisModule_ProvideDriverAnalysisViewFactory(module);
	}
}
