/*
 * Provides a Dagger component with the DriverAnalysisYearContract.View passed into the constructor
 * and a DriverAnalysisYearModel built from the component's ServiceManager and CacheManager. The
 * view is bound from outside rather than constructed, so a module instance must be created with it
 * first. Both bindings are activity-scoped.
 */
package com.quarero.jmc.core.module;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.contract.DriverAnalysisYearContract;
import com.quarero.jmc.core.model.DriverAnalysisYearModel;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.Provides;

@dagger.Module
public class DriverAnalysisYearModule {
    private DriverAnalysisYearContract.View view;

    /**
     * 寄养这个module，则把此view传递给dagger
     */
    public DriverAnalysisYearModule(DriverAnalysisYearContract.View view) {
        this.view = view;
    }

    /**
     * 告诉dagger如何创建view的实例
     */
    @ActivityScope//修饰这个方法返回的对象在一个Component中时单例的
    @Provides
    DriverAnalysisYearContract.View provideDriverAnalysisYearView() {
        return view;
    }

    /**
     * 告诉dagger如何创建model
     */
    @ActivityScope
    @Provides
    DriverAnalysisYearContract.Model provideDriverAnalysisYearModel(ServiceManager serviceManager, CacheManager cacheManager) {
        // The dependencies are forwarded unchanged into the model constructor.
        return new DriverAnalysisYearModel(serviceManager, cacheManager);
    }
}
