/*
 * Provides the GetVehiclesContract view and model for injection: the view comes back exactly as
 * the constructor received it, and the model is a new GetVehiclesModel built from the injected
 * ServiceManager and CacheManager.
 */
package com.quarero.jmc.core.module;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.contract.GetVehiclesContract;
import com.quarero.jmc.core.model.GetVehiclesModel;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.Provides;

@dagger.Module
public class GetVehiclesModule {
    /**
     * Not checked for null; a null view fails only when the matching view factory's get runs.
     */
    private GetVehiclesContract.View view;

    public GetVehiclesModule(GetVehiclesContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    GetVehiclesContract.View provideGetVehiclesView() {
        return view;
    }

    @ActivityScope
    @Provides
    GetVehiclesContract.Model provideGetVehiclesModel(ServiceManager serviceManager, CacheManager cacheManager) {
        return new GetVehiclesModel(serviceManager, cacheManager);
    }
}
