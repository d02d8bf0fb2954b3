/*
 * Produces DriverAnalysisContract.Model instances for injection. get first pulls a ServiceManager
 * and then a CacheManager from their providers, hands both to
 * DriverAnalysisModule.provideDriverAnalysisModel, and rejects a null result. create and the
 * constructor build the same factory from the module and the two providers.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.DriverAnalysisContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DriverAnalysisModule_ProvideDriverAnalysisModelFactory
	implements Factory<DriverAnalysisContract.Model>
{
	private final DriverAnalysisModule module;
	private final Provider<ServiceManager> serviceManagerProvider;
	private final Provider<CacheManager> cacheManagerProvider;

	public DriverAnalysisModule_ProvideDriverAnalysisModelFactory(
		DriverAnalysisModule module, Provider<ServiceManager> serviceManagerProvider,
		Provider<CacheManager> cacheManagerProvider) {
		// These asserts check only when the JVM runs with assertions enabled. Otherwise a null
		// argument is stored and fails only once get dereferences it.
		assert module != null;
		this.module = module;
		assert serviceManagerProvider != null;
		this.serviceManagerProvider = serviceManagerProvider;
		assert cacheManagerProvider != null;
		this.cacheManagerProvider = cacheManagerProvider;
	}

	@Override
	public DriverAnalysisContract.Model get() {
		// Nothing is cached here: every call reads both providers again and calls the module
		// again.
		return Preconditions.checkNotNull(
			module.provideDriverAnalysisModel(
				serviceManagerProvider.get(), cacheManagerProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<DriverAnalysisContract.Model> create(
		DriverAnalysisModule module, Provider<ServiceManager> serviceManagerProvider,
		Provider<CacheManager> cacheManagerProvider) {
		return new DriverAnalysisModule_ProvideDriverAnalysisModelFactory(
			module, serviceManagerProvider, cacheManagerProvider);
	}
}
