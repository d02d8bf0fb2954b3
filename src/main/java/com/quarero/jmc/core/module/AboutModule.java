/*
 * Dagger module for the about screen: provideAboutView returns the view given to the constructor.
 * provideAboutModel builds an AboutModel from the injected ServiceManager and CacheManager.
 */
package com.quarero.jmc.core.module;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.contract.AboutContract;
import com.quarero.jmc.core.model.AboutModel;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.Provides;

@dagger.Module
public class AboutModule {
    private AboutContract.View view;

    public AboutModule(AboutContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AboutContract.View provideAboutView() {
        return view;
    }

    @ActivityScope
    @Provides
    AboutContract.Model provideAboutModel(ServiceManager serviceManager, CacheManager cacheManager) {
        // Dagger builds the model once per ActivityScope component and reuses it within that
        // component.
        return new AboutModel(serviceManager, cacheManager);
    }
}
