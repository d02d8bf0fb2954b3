/*
 * Hands out the DriverAnalysisMonthContract.View stored in a DriverAnalysisMonthModule, going back
 * to the module on every get and refusing to return null. create wraps a module in a new factory.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.DriverAnalysisMonthContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DriverAnalysisMonthModule_ProvideDriverAnalysisMonthViewFactory
	implements Factory<DriverAnalysisMonthContract.View>
{
	private final DriverAnalysisMonthModule module;

	public DriverAnalysisMonthModule_ProvideDriverAnalysisMonthViewFactory(
		DriverAnalysisMonthModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public DriverAnalysisMonthContract.View get() {
		// The message states the rule that was broken: provider methods without @Nullable must not
		// return null.
		return Preconditions.checkNotNull(
			module.provideDriverAnalysisMonthView(),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<DriverAnalysisMonthContract.View> create(
		DriverAnalysisMonthModule module) {
		return new DriverAnalysisMonthModule_ProvideDriverAnalysisMonthViewFactory(module);
	}
}
