/*
 * Dagger module for car window control. It returns the view handed to its constructor and builds a
 * CarWindowControlModel from the injected ServiceManager and CacheManager.
 */
package com.quarero.jmc.core.module;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.contract.CarWindowControlContract;
import com.quarero.jmc.core.model.CarWindowControlModel;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.Provides;

@dagger.Module
public class CarWindowControlModule {

    private CarWindowControlContract.View view;

    public CarWindowControlModule(CarWindowControlContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CarWindowControlContract.View provideLoginView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    CarWindowControlContract.Model provideLoginModel(ServiceManager serviceManager, CacheManager cacheManager) {
        return new CarWindowControlModel(serviceManager, cacheManager);
    }
}
