/*
 * Dagger module for auto-diagnose. It returns the view given to its constructor and builds an
 * AutoDiagnoseModel from the injected ServiceManager and CacheManager.
 */
package com.quarero.jmc.core.module;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.contract.AutoDiagnoseContract;
import com.quarero.jmc.core.model.AutoDiagnoseModel;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.Provides;

@dagger.Module
public class AutoDiagnoseModule {

    private AutoDiagnoseContract.View view;

    public AutoDiagnoseModule(AutoDiagnoseContract.View view) {
        this.view = view;
    }

    /**
     * Returns whatever view was passed in, including null, which the view factory's get() then
     * rejects.
     */
    @ActivityScope
    @Provides
    AutoDiagnoseContract.View provideAutoCheckView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AutoDiagnoseContract.Model provideAutoCheckModel(ServiceManager serviceManager, CacheManager cacheManager) {
        return new AutoDiagnoseModel(serviceManager, cacheManager);
    }

}
