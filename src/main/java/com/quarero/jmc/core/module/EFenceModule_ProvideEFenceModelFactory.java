/*
 * Produces EFenceContract.Model objects for injection. get asks the ServiceManager provider and
 * then the CacheManager provider, passes both to EFenceModule.provideEFenceModel, and throws if
 * the result is null. The static create method forwards its module and two providers to the
 * constructor.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.EFenceContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EFenceModule_ProvideEFenceModelFactory
	implements Factory<EFenceContract.Model>
{
	private final EFenceModule module;
	private final Provider<ServiceManager> serviceManagerProvider;
	private final Provider<CacheManager> cacheManagerProvider;

	public EFenceModule_ProvideEFenceModelFactory(
		EFenceModule module, Provider<ServiceManager> serviceManagerProvider,
		Provider<CacheManager> cacheManagerProvider) {
		// These checks are enforced only with JVM assertions enabled. Otherwise a null argument is
		// kept and surfaces at the first get.
		assert module != null;
		this.module = module;
		assert serviceManagerProvider != null;
		this.serviceManagerProvider = serviceManagerProvider;
		assert cacheManagerProvider != null;
		this.cacheManagerProvider = cacheManagerProvider;
	}

	@Override
	public EFenceContract.Model get() {
		// Every call repeats the provider lookups and the module call; nothing is cached.
		return Preconditions.checkNotNull(
			module.provideEFenceModel(
				serviceManagerProvider.get(), cacheManagerProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<EFenceContract.Model> create(
		EFenceModule module, Provider<ServiceManager> serviceManagerProvider,
		Provider<CacheManager> cacheManagerProvider) {
		return new EFenceModule_ProvideEFenceModelFactory(
			module, serviceManagerProvider, cacheManagerProvider);
	}
}
