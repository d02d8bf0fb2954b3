/*
 * Dagger module for device binding. It hands back the view passed to its constructor and builds a
 * BindDeviceModel from the injected ServiceManager and CacheManager.
 */
package com.quarero.jmc.core.module;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.contract.BindDeviceContract;
import com.quarero.jmc.core.model.BindDeviceModel;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.Provides;

@dagger.Module
public class BindDeviceModule {

    private BindDeviceContract.View view;

    public BindDeviceModule(BindDeviceContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BindDeviceContract.View provideBindDeviceView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    BindDeviceContract.Model provideBindDeviceModel(ServiceManager serviceManager, CacheManager cacheManager) {
        return new BindDeviceModel(serviceManager, cacheManager);
    }
}
