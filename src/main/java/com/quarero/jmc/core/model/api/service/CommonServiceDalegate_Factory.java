/*
 * Dagger factory that builds a new CommonServiceDalegate from the provider's CommonService on
 * every get call; it needs no members injector.
 */
package com.quarero.jmc.core.model.api.service;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonServiceDalegate_Factory implements Factory<CommonServiceDalegate> {
    private final Provider<CommonService> commonServiceProvider;

    public CommonServiceDalegate_Factory(Provider<CommonService> commonServiceProvider) {
        // Checked only when assertions are enabled.
        assert commonServiceProvider != null;
        this.commonServiceProvider = commonServiceProvider;
    }

    @Override
    public CommonServiceDalegate get() {
        return new CommonServiceDalegate(commonServiceProvider.get());
    }

    public static Factory<CommonServiceDalegate> create(Provider<CommonService> commonServiceProvider) {
        return new CommonServiceDalegate_Factory(commonServiceProvider);
    }
}
