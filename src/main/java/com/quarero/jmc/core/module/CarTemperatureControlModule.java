/*
 * Dagger module for car temperature control. It returns the view given to its constructor and
 * builds a CarTemperatureControlModel from the injected ServiceManager and CacheManager.
 */
package com.quarero.jmc.core.module;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.contract.CarTemperatureControlContract;
import com.quarero.jmc.core.model.CarTemperatureControlModel;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.Provides;

@dagger.Module
public class CarTemperatureControlModule {

    private CarTemperatureControlContract.View view;

    public CarTemperatureControlModule(CarTemperatureControlContract.View view) {
        this.view = view;
    }

    /**
     * Returns the stored view unchanged as CarTemperatureControlContract.View. A null view passes
     * through here and is rejected by the view factory's get().
     */
    @ActivityScope
    @Provides
    CarTemperatureControlContract.View provideLoginView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    CarTemperatureControlContract.Model provideLoginModel(ServiceManager serviceManager, CacheManager cacheManager) {
        return new CarTemperatureControlModel(serviceManager, cacheManager);
    }
}
