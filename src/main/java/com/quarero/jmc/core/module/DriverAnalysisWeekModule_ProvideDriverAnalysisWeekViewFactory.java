/*
 * Returns the DriverAnalysisWeekContract.View kept by DriverAnalysisWeekModule on each get. Its
 * null check throws instead of letting a missing view reach an injection site. create builds a
 * factory around the given module.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.DriverAnalysisWeekContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DriverAnalysisWeekModule_ProvideDriverAnalysisWeekViewFactory
	implements Factory<DriverAnalysisWeekContract.View>
{
	private final DriverAnalysisWeekModule module;

	public DriverAnalysisWeekModule_ProvideDriverAnalysisWeekViewFactory(
		DriverAnalysisWeekModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public DriverAnalysisWeekContract.View get() {
		// Delegates to the module every time. The module returns the same stored view, so each
		// call yields that one reference.
		return Preconditions.checkNotNull(
			module.provideDriverAnalysisWeekView(),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<DriverAnalysisWeekContract.View> create(
		DriverAnalysisWeekModule module) {
		return new DriverAnalysisWeekModule_ProvideDriverAnalysisWeekViewFactory(module);
	}
}
