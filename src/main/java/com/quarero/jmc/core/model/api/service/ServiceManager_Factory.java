/*
 * Dagger factory for ServiceManager: each get call builds a new instance around the provider's
 * CommonServiceDalegate, then runs the members injector on it before returning it. The factory
 * caches nothing, so any singleton scoping is applied outside it.
 */
package com.quarero.jmc.core.model.api.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ServiceManager_Factory implements Factory<ServiceManager> {
    private final MembersInjector<ServiceManager> serviceManagerMembersInjector;
    private final Provider<CommonServiceDalegate> commonServiceDalegateProvider;

    public ServiceManager_Factory(
            MembersInjector<ServiceManager> serviceManagerMembersInjector,
            Provider<CommonServiceDalegate> commonServiceDalegateProvider) {
        // These asserts run only when assertions are enabled; otherwise a null argument is noticed
        // only at the first get.
        assert serviceManagerMembersInjector != null;
        this.serviceManagerMembersInjector = serviceManagerMembersInjector;
        assert commonServiceDalegateProvider != null;
        this.commonServiceDalegateProvider = commonServiceDalegateProvider;
    }

    @Override
    public ServiceManager get() {
        // The constructor runs before field injection, so inherited injected fields are still
        // unset during construction.
        return MembersInjectors.injectMembers(
                serviceManagerMembersInjector,
                new ServiceManager(commonServiceDalegateProvider.get()));
    }

    public static Factory<ServiceManager> create(
            MembersInjector<ServiceManager> serviceManagerMembersInjector,
            Provider<CommonServiceDalegate> commonServiceDalegateProvider) {
        return new ServiceManager_Factory(serviceManagerMembersInjector, commonServiceDalegateProvider);
    }
}
