/*
 * Exposes to a Dagger component the DriverAnalysisRecentlyContract.View given at construction and
 * a DriverAnalysisRecentlyModel made from the injected ServiceManager and CacheManager. Both
 * provider methods carry @ActivityScope, so within one component the same view and model instances
 * are reused.
 */
package com.quarero.jmc.core.module;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.contract.DriverAnalysisRecentlyContract;
import com.quarero.jmc.core.model.DriverAnalysisRecentlyModel;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.Provides;

@dagger.Module
public class DriverAnalysisRecentlyModule {
    private DriverAnalysisRecentlyContract.View view;

    public DriverAnalysisRecentlyModule(DriverAnalysisRecentlyContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    DriverAnalysisRecentlyContract.View provideDriverAnalysisRecentlyView() {
        return view;
    }

    @ActivityScope
    @Provides
    DriverAnalysisRecentlyContract.Model provideDriverAnalysisRecentlyModel(ServiceManager serviceManager, CacheManager cacheManager) {
        // The model receives the managers directly, and the module keeps no reference to them.
        return new DriverAnalysisRecentlyModel(serviceManager, cacheManager);
    }

}
