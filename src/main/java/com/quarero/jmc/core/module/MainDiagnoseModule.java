/*
 * Provides the MainDiagnoseContract view and model for injection: the view is returned exactly as
 * passed to the constructor, and the model is a new MainDiagnoseModel built from the injected
 * ServiceManager and CacheManager.
 */
package com.quarero.jmc.core.module;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.contract.MainDiagnoseContract;
import com.quarero.jmc.core.model.MainDiagnoseModel;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.Provides;

@dagger.Module
public class MainDiagnoseModule {
    /**
     * Never null-checked in this class; a null view fails only when the matching view factory's
     * get runs.
     */
    private MainDiagnoseContract.View view;

    public MainDiagnoseModule(MainDiagnoseContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MainDiagnoseContract.View provideMainDiagnoseView() {
        return view;
    }

    @ActivityScope
    @Provides
    MainDiagnoseContract.Model provideMainDiagnoseModel(ServiceManager serviceManager, CacheManager cacheManager) {
        return new MainDiagnoseModel(serviceManager, cacheManager);
    }
}
