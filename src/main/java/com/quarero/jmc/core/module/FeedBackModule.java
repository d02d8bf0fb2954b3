/*
 * Provides the feedback screen's view and model for injection: the view is whatever the
 * constructor received, and the model is a new FeedBackModel built from the injected
 * ServiceManager and CacheManager.
 */
package com.quarero.jmc.core.module;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.contract.FeedBackContract;
import com.quarero.jmc.core.model.FeedBackModel;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.Provides;

@dagger.Module
public class FeedBackModule {
    /**
     * Not null-checked here; a null view is caught only when the view factory's get runs.
     */
    private FeedBackContract.View view;

    public FeedBackModule(FeedBackContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FeedBackContract.View provideFeedBackView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    FeedBackContract.Model provideFeedBackModule(ServiceManager serviceManager, CacheManager cacheManager) {
        return new FeedBackModel(serviceManager, cacheManager);
    }

}
