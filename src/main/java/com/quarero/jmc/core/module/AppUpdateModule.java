/*
 * Dagger module for app updates. It hands back the view passed in at construction and builds the
 * model from the injected ServiceManager and CacheManager.
 */
package com.quarero.jmc.core.module;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.contract.AppUpdateContract;
import com.quarero.jmc.core.model.AppUpdateModel;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.Provides;

@dagger.Module
public class AppUpdateModule {

    private AppUpdateContract.View view;

    public AppUpdateModule(AppUpdateContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AppUpdateContract.View provideAppUpdateView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AppUpdateContract.Model provideAppUpdateModel(ServiceManager serviceManager, CacheManager cacheManager) {
        return new AppUpdateModel(serviceManager, cacheManager);
    }
}
