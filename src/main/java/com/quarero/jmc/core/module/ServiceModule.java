/*
 * Exposes CommonService for injection by letting the injected Retrofit build an implementation of
 * that interface, held as one instance under @Singleton.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.model.api.service.CommonService;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * 提供请求服务使用 Retrofit
 */
@dagger.Module
public class ServiceModule {

    @Provides
    @Singleton
    CommonService provideCommonService(Retrofit retrofit) {
        return retrofit.create(CommonService.class);
    }
}
