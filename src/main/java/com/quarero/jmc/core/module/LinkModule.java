/*
 * Provides the LinkContract view and model for injection: the view is returned as the constructor
 * received it, and provideLinkModule builds a new LinkModel from the injected ServiceManager and
 * CacheManager.
 */
package com.quarero.jmc.core.module;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.contract.LinkContract;
import com.quarero.jmc.core.model.LinkModel;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.Provides;

@dagger.Module
public class LinkModule {
    /**
     * Not null-checked; a null view is reported only by the view factory's get.
     */
    private LinkContract.View view;

    public LinkModule(LinkContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LinkContract.View provideLinkView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LinkContract.Model provideLinkModule(ServiceManager serviceManager, CacheManager cacheManager) {
        return new LinkModel(serviceManager, cacheManager);
    }

}
