/*
 * Resolves the DriverAnalysisRecentlyContract.View binding by returning whatever
 * DriverAnalysisRecentlyModule.provideDriverAnalysisRecentlyView gives back, and raises an
 * exception if that is null. create is a static wrapper around the constructor that takes the same
 * module.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.DriverAnalysisRecentlyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DriverAnalysisRecentlyModule_ProvideDriverAnalysisRecentlyViewFactory
	implements Factory<DriverAnalysisRecentlyContract.View>
{
	private final DriverAnalysisRecentlyModule module;

	public DriverAnalysisRecentlyModule_ProvideDriverAnalysisRecentlyViewFactory(
		DriverAnalysisRecentlyModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public DriverAnalysisRecentlyContract.View get() {
		// The module just returns its stored view, so a null passed to the module constructor is
		// reported here.
		return Preconditions.checkNotNull(
			module.provideDriverAnalysisRecentlyView(),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<DriverAnalysisRecentlyContract.View> create(
		DriverAnalysisRecentlyModule module) {
		return new DriverAnalysisRecentlyModule_ProvideDriverAnalysisRecentlyViewFactory(module);
	}
}
