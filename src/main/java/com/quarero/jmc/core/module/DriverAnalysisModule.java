/*
 * Lets a Dagger component inject a DriverAnalysisContract.View that was built outside the graph,
 * plus a DriverAnalysisModel assembled from the graph's ServiceManager and CacheManager. The view
 * must be passed to the constructor before the component is built, because the provider method
 * only returns the stored reference.
 */
package com.quarero.jmc.core.module;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.contract.DriverAnalysisContract;
import com.quarero.jmc.core.model.DriverAnalysisModel;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.Provides;

@dagger.Module
public class DriverAnalysisModule {
    private DriverAnalysisContract.View view;

    /**
     * 寄养这个module，则把此view传递给dagger
     */
    public DriverAnalysisModule(DriverAnalysisContract.View view) {
        this.view = view;
    }

    /**
     * 告诉dagger如何创建view的实例
     */
    @ActivityScope//修饰这个方法返回的对象在一个Component中时单例的
    @Provides
    DriverAnalysisContract.View provideDriverAnalysisView() {
        return view;
    }

    /**
     * 告诉dagger如何创建model
     */
    @ActivityScope
    @Provides
    DriverAnalysisContract.Model provideDriverAnalysisModel(ServiceManager serviceManager, CacheManager cacheManager) {
        // This method makes a new model on each call, so any sharing comes only from the scope
        // annotation.
        return new DriverAnalysisModel(serviceManager, cacheManager);
    }
}
