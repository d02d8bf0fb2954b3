/*
 * Creates the DriverAnalysisMonthContract.Model binding on request. Each get call resolves the
 * ServiceManager provider and then the CacheManager provider, passes both into
 * DriverAnalysisMonthModule.provideDriverAnalysisMonthModel, and throws if that returns null. The
 * static create method simply forwards the same three arguments to the constructor.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.DriverAnalysisMonthContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DriverAnalysisMonthModule_ProvideDriverAnalysisMonthModelFactory
	implements Factory<DriverAnalysisMonthContract.Model>
{
	private final DriverAnalysisMonthModule module;
	private final Provider<ServiceManager> serviceManagerProvider;
	private final Provider<CacheManager> cacheManagerProvider;

	public DriverAnalysisMonthModule_ProvideDriverAnalysisMonthModelFactory(
		DriverAnalysisMonthModule module, Provider<ServiceManager> serviceManagerProvider,
		Provider<CacheManager> cacheManagerProvider) {
		// With assertions disabled, which is the JVM default, these checks are skipped and a null
		// provider or module shows up only on the first get.
		assert module != null;
		this.module = module;
		assert serviceManagerProvider != null;
		this.serviceManagerProvider = serviceManagerProvider;
		assert cacheManagerProvider != null;
		this.cacheManagerProvider = cacheManagerProvider;
	}

	@Override
	public DriverAnalysisMonthContract.Model get() {
		// An exception thrown by either provider propagates out of get before the module is
		// called.
		return Preconditions.checkNotNull(
			module.provideDriverAnalysisMonthModel(
				serviceManagerProvider.get(), cacheManagerProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<DriverAnalysisMonthContract.Model> create(
		DriverAnalysisMonthModule module, Provider<ServiceManager> serviceManagerProvider,
		Provider<CacheManager> cacheManagerProvider) {
		return new DriverAnalysisMonthModule_ProvideDriverAnalysisMonthModelFactory(
			module, serviceManagerProvider, cacheManagerProvider);
	}
}
