/*
 * Supplies the DriverAnalysisYearContract.View binding by asking DriverAnalysisYearModule for its
 * stored view on every get, and throws if that view is null. create is a static alternative to the
 * constructor.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.DriverAnalysisYearContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DriverAnalysisYearModule_ProvideDriverAnalysisYearViewFactory
	implements Factory<DriverAnalysisYearContract.View>
{
	private final DriverAnalysisYearModule module;

	public DriverAnalysisYearModule_ProvideDriverAnalysisYearViewFactory(
		DriverAnalysisYearModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public DriverAnalysisYearContract.View get() {
		// A module constructed with a null view is reported here, not when the module was built.
		return Preconditions.checkNotNull(
			module.provideDriverAnalysisYearView(),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<DriverAnalysisYearContract.View> create(
		DriverAnalysisYearModule module) {
		return new DriverAnalysisYearModule_ProvideDriverAnalysisYearViewFactory(module);
	}
}
