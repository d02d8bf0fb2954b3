/*
 * Dagger module for the main-query screen that returns the view it was built with and builds a
 * MainQueryModel from the injected ServiceManager and CacheManager.
 */
package com.quarero.jmc.core.module;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.contract.MainQueryContract;
import com.quarero.jmc.core.model.MainQueryModel;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.Provides;

@dagger.Module
public class MainQueryModule {
    /**
     * This field is set once by the constructor and returned as is, so passing null here makes the
     * view factory throw on get().
     */
    private MainQueryContract.View view;

    public MainQueryModule(MainQueryContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MainQueryContract.View provideMainQueryView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    MainQueryContract.Model provideMainQueryModel(ServiceManager serviceManager, CacheManager cacheManager){
        return new MainQueryModel(serviceManager, cacheManager);
    }
}
