/*
 * Provides the LocationContract view and model for injection: the view is exactly the one given to
 * the constructor, and the model is a new LocationModel built from the injected ServiceManager and
 * CacheManager.
 */
package com.quarero.jmc.core.module;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.contract.LocationContract;
import com.quarero.jmc.core.model.LocationModel;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.Provides;

@dagger.Module
public class LocationModule {
    /**
     * Stored without a null check; a null view fails only when the view factory's get runs.
     */
    private LocationContract.View view;

    public LocationModule(LocationContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LocationContract.View provideLocationView() {
        return view;
    }

    @ActivityScope
    @Provides
    LocationContract.Model provideLocationModel(ServiceManager serviceManager, CacheManager cacheManager) {
        return new LocationModel(serviceManager, cacheManager);
    }
}
