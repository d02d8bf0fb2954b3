/*
 * Names the eight objects the app-wide graph exposes. A component that depends on it, such as
 * DaggerMainComponent, can reach only these, so Retrofit, the Cache and RxCache stay inside this
 * graph. Being @Singleton, its scoped bindings exist once per built AppComponent.
 */
package com.quarero.jmc.core.component;

import android.app.Application;

import com.google.gson.Gson;
import com.quarero.arms.di.module.AppModule;
import com.quarero.arms.di.module.ClientModule;
import com.quarero.arms.di.module.ImageModule;
import com.quarero.arms.widget.imageloader.ImageLoader;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.module.CacheModule;
import com.quarero.jmc.core.module.ServiceModule;
import com.quarero.rxerrorhandler.core.RxErrorHandler;
import com.tbruyelle.rxpermissions.RxPermissions;

import javax.inject.Singleton;

import dagger.Component;
import okhttp3.OkHttpClient;

/**
 * The application-wide component; each screen's component depends on it for what it offers here.
 */
@Singleton
@Component(modules = {AppModule.class, ClientModule.class, ServiceModule.class, ImageModule.class, CacheModule.class})
public interface AppComponent {
    Application Application();

    // DaggerMainComponent forwards this and cacheManager to MainModule's model, and rxErrorHandler
    // and rxPermissions to MainPresenter.
    ServiceManager serviceManager();

    CacheManager cacheManager();

    RxErrorHandler rxErrorHandler();

    RxPermissions rxPermissions();

    OkHttpClient okHttpClient();

    ImageLoader imageLoader();

    Gson gson();
}
