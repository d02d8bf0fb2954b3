/*
 * Builds the networking graph as one chain. The application's cache directory feeds both the
 * OkHttp disk cache and RxCache. The cache and the given interceptor feed the OkHttpClient, and
 * that client plus the parsed base URL feed Retrofit. Each @Singleton method runs once per built
 * component.
 */
package com.quarero.arms.di.module;

import android.app.Application;

import com.quarero.rxerrorhandler.core.RxErrorHandler;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import io.rx_cache.internal.RxCache;
import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP client, Retrofit on the app's base URL, the caches and the error and permission
 * helpers. The application hands in the base URL and the interceptor that sees every response.
 */
@Module
public class ClientModule {
    /**
     * Seconds, used for both the connect and the read timeout.
     */
    private static final int TIME_OUT = 10;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the cap on the OkHttp disk cache.
     */
    private static final int HTTP_CACHE_SIZE = 10 * 1024 * 1024;

    private HttpUrl mApiUrl;
    private Interceptor mInterceptor;

    public ClientModule(String baseUrl, Interceptor interceptor) {
        // HttpUrl.parse gives null for a string it can't read; ClientModule_ProvideBaseUrlFactory
        // then throws a NullPointerException when the URL is first asked for.
        this.mApiUrl = HttpUrl.parse(baseUrl);
        this.mInterceptor = interceptor;
    }

    @Singleton
    @Provides
    File provideCacheFile(Application application) {
        return application.getCacheDir();
    }

    @Singleton
    @Provides
    Cache provideCache(File cacheFile) {
        return new Cache(cacheFile, HTTP_CACHE_SIZE);
    }

    @Singleton
    @Provides
    Interceptor provideIntercept() {
        return mInterceptor;
    }

    @Singleton
    @Provides
    OkHttpClient provideClient(Cache cache, Interceptor intercept) {
        return new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .cache(cache)
                .addInterceptor(intercept)
                .build();
    }

    @Singleton
    @Provides
    HttpUrl provideBaseUrl() {
        return mApiUrl;
    }

    @Singleton
    @Provides
    Retrofit provideRetrofit(OkHttpClient client, HttpUrl httpUrl) {
        // GsonConverterFactory.create() makes a Gson of its own, not the one AppModule provides;
        // RxJavaCallAdapterFactory lets service methods return RxJava Observables.
        return new Retrofit.Builder()
                .baseUrl(httpUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    RxCache provideRxCache(File cacheDir) {
        // Shares the cache directory with the OkHttp Cache, since both take the one File binding.
        return new RxCache.Builder().persistence(cacheDir);
    }

    @Singleton
    @Provides
    RxErrorHandler proRxErrorHandler(Application application) {
        return new RxErrorHandler();
    }

    @Singleton
    @Provides
    RxPermissions provideRxPermissions(Application application) {
        return RxPermissions.getInstance(application);
    }
}
