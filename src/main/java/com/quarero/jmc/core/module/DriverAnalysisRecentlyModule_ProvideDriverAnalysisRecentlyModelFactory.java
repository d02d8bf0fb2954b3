/*
 * Supplies DriverAnalysisRecentlyContract.Model objects to injection sites. A get call reads
 * ServiceManager and then CacheManager from the providers captured at construction, and feeds them
 * to DriverAnalysisRecentlyModule.provideDriverAnalysisRecentlyModel. It throws a
 * NullPointerException if the module returns null. create offers the same construction as a static
 * method.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.DriverAnalysisRecentlyContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DriverAnalysisRecentlyModule_ProvideDriverAnalysisRecentlyModelFactory
	implements Factory<DriverAnalysisRecentlyContract.Model>
{
	private final DriverAnalysisRecentlyModule module;
	private final Provider<ServiceManager> serviceManagerProvider;
	private final Provider<CacheManager> cacheManagerProvider;

	/**
	 * The module and both providers are required. The assertions enforce this only when enabled,
	 * so callers must not pass null.
	 */
	public DriverAnalysisRecentlyModule_ProvideDriverAnalysisRecentlyModelFactory(
		DriverAnalysisRecentlyModule module, Provider<ServiceManager> serviceManagerProvider,
		Provider<CacheManager> cacheManagerProvider) {
		assert module != null;
		this.module = module;
		assert serviceManagerProvider != null;
		this.serviceManagerProvider = serviceManagerProvider;
		assert cacheManagerProvider != null;
		this.cacheManagerProvider = cacheManagerProvider;
	}

	@Override
	public DriverAnalysisRecentlyContract.Model get() {
		// All three collaborators are consulted on each call, with no caching in this class.
		return Preconditions.checkNotNull(
			module.provideDriverAnalysisRecentlyModel(
				serviceManagerProvider.get(), cacheManagerProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<DriverAnalysisRecentlyContract.Model> create(
		DriverAnalysisRecentlyModule module, Provider<ServiceManager> serviceManagerProvider,
		Provider<CacheManager> cacheManagerProvider) {
		return new DriverAnalysisRecentlyModule_ProvideDriverAnalysisRecentlyModelFactory(
			module, serviceManagerProvider, cacheManagerProvider);
	}
}
