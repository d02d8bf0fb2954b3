package com.quarero.jmc.core.module;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.contract.MainContract;
import com.quarero.jmc.core.model.MainModel;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.Provides;

/**
 * Dagger module for the main screen; the view handed to the constructor is what the view
 * provider returns.
 */
@dagger.Module
public class MainModule {
    private MainContract.View view;

    public MainModule(MainContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MainContract.View provideMainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MainContract.Model provideMainModel(ServiceManager serviceManager, CacheManager cacheManager) {
        return new MainModel(serviceManager, cacheManager);
    }
}
