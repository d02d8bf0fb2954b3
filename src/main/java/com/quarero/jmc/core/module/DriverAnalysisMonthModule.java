/*
 * Binds a DriverAnalysisMonthContract.View supplied by the caller and a DriverAnalysisMonthModel
 * built from the component's ServiceManager and CacheManager. Both are under @ActivityScope, so a
 * component keeps one of each.
 */
package com.quarero.jmc.core.module;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.contract.DriverAnalysisMonthContract;
import com.quarero.jmc.core.model.DriverAnalysisMonthModel;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.Provides;

@dagger.Module
public class DriverAnalysisMonthModule {
    private DriverAnalysisMonthContract.View view;

    public DriverAnalysisMonthModule(DriverAnalysisMonthContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    DriverAnalysisMonthContract.View provideDriverAnalysisMonthView() {
        // Returns the constructor argument unchanged; no null check happens until the factory's
        // get.
        return this.view;
    }

    @ActivityScope
    @Provides
    DriverAnalysisMonthContract.Model provideDriverAnalysisMonthModel(ServiceManager serviceManager, CacheManager cacheManager) {
        return new DriverAnalysisMonthModel(serviceManager, cacheManager);
    }
}
