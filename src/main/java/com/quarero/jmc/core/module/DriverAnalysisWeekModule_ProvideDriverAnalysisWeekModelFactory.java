/*
 * Builds the DriverAnalysisWeekContract.Model for injection. get resolves ServiceManager first and
 * CacheManager second from the stored providers, passes them to
 * DriverAnalysisWeekModule.provideDriverAnalysisWeekModel, and turns a null result into an
 * exception. create and the public constructor are interchangeable ways to build the factory.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.DriverAnalysisWeekContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DriverAnalysisWeekModule_ProvideDriverAnalysisWeekModelFactory
	implements Factory<DriverAnalysisWeekContract.Model>
{
	private final DriverAnalysisWeekModule module;
	private final Provider<ServiceManager> serviceManagerProvider;
	private final Provider<CacheManager> cacheManagerProvider;

	public DriverAnalysisWeekModule_ProvideDriverAnalysisWeekModelFactory(
		DriverAnalysisWeekModule module, Provider<ServiceManager> serviceManagerProvider,
		Provider<CacheManager> cacheManagerProvider) {
		// These null checks depend on JVM assertions being enabled. Without them, nulls are stored
		// and fail on the first get.
		assert module != null;
		this.module = module;
		assert serviceManagerProvider != null;
		this.serviceManagerProvider = serviceManagerProvider;
		assert cacheManagerProvider != null;
		this.cacheManagerProvider = cacheManagerProvider;
	}

	@Override
	public DriverAnalysisWeekContract.Model get() {
		// No instance is kept between calls; each get repeats the provider lookups and the module
		// call.
		return Preconditions.checkNotNull(
			module.provideDriverAnalysisWeekModel(
				serviceManagerProvider.get(), cacheManagerProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<DriverAnalysisWeekContract.Model> create(
		DriverAnalysisWeekModule module, Provider<ServiceManager> serviceManagerProvider,
		Provider<CacheManager> cacheManagerProvider) {
		return new DriverAnalysisWeekModule_ProvideDriverAnalysisWeekModelFactory(
			module, serviceManagerProvider, cacheManagerProvider);
	}
}
