/*
 * Creates DriverAnalysisYearContract.Model instances for injection. On get it reads the
 * ServiceManager and CacheManager providers in that order, calls
 * DriverAnalysisYearModule.provideDriverAnalysisYearModel with the results, and rejects a null
 * return with an exception. create is a static form of the constructor taking the same module and
 * providers.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.DriverAnalysisYearContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DriverAnalysisYearModule_ProvideDriverAnalysisYearModelFactory
	implements Factory<DriverAnalysisYearContract.Model>
{
	private final DriverAnalysisYearModule module;
	private final Provider<ServiceManager> serviceManagerProvider;
	private final Provider<CacheManager> cacheManagerProvider;

	public DriverAnalysisYearModule_ProvideDriverAnalysisYearModelFactory(
		DriverAnalysisYearModule module, Provider<ServiceManager> serviceManagerProvider,
		Provider<CacheManager> cacheManagerProvider) {
		// These asserts guard only when assertions are on. Otherwise a null is accepted now and
		// fails when get uses it.
		assert module != null;
		this.module = module;
		assert serviceManagerProvider != null;
		this.serviceManagerProvider = serviceManagerProvider;
		assert cacheManagerProvider != null;
		this.cacheManagerProvider = cacheManagerProvider;
	}

	@Override
	public DriverAnalysisYearContract.Model get() {
		// A provider that throws stops the call before the module sees any arguments.
		return Preconditions.checkNotNull(
			module.provideDriverAnalysisYearModel(
				serviceManagerProvider.get(), cacheManagerProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<DriverAnalysisYearContract.Model> create(
		DriverAnalysisYearModule module, Provider<ServiceManager> serviceManagerProvider,
		Provider<CacheManager> cacheManagerProvider) {
		return new DriverAnalysisYearModule_ProvideDriverAnalysisYearModelFactory(
			module, serviceManagerProvider, cacheManagerProvider);
	}
}
