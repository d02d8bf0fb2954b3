/*
 * Connects an existing DriverAnalysisWeekContract.View and a freshly built DriverAnalysisWeekModel
 * to a Dagger component. The view arrives through the constructor, so the module must exist before
 * the component is assembled. The model draws its ServiceManager and CacheManager from other
 * bindings in the same graph.
 */
package com.quarero.jmc.core.module;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.contract.DriverAnalysisWeekContract;
import com.quarero.jmc.core.model.DriverAnalysisWeekModel;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.Provides;

@dagger.Module
public class DriverAnalysisWeekModule {
    private DriverAnalysisWeekContract.View view;

    /**
     * 寄养这个module，则把此view传递给dagger
     */
    public DriverAnalysisWeekModule(DriverAnalysisWeekContract.View view) {
        this.view = view;
    }

    /**
     * 告诉dagger如何创建view的实例
     */
    @ActivityScope//修饰这个方法返回的对象在一个Component中时单例的
    @Provides
    DriverAnalysisWeekContract.View provideDriverAnalysisWeekView() {
        return view;
    }

    /**
     * 告诉dagger如何创建model
     */
    @ActivityScope
    @Provides
    DriverAnalysisWeekContract.Model provideDriverAnalysisWeekModel(ServiceManager serviceManager, CacheManager cacheManager) {
        // The returned model is new on each invocation of this method.
        return new DriverAnalysisWeekModel(serviceManager, cacheManager);
    }
}
