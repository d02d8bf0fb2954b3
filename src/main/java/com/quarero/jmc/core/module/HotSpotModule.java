/*
 * Provides the HotSpotContract view and model for injection: the view is the one given to the
 * constructor, and the model is a new HotSpotModel created from the injected ServiceManager and
 * CacheManager.
 */
package com.quarero.jmc.core.module;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.contract.HotSpotContract;
import com.quarero.jmc.core.model.HotSpotModel;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.Provides;

@dagger.Module
public class HotSpotModule {
    /**
     * Accepted without a null check; a null here surfaces only when the view factory's get runs.
     */
    private HotSpotContract.View view;

    public HotSpotModule(HotSpotContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HotSpotContract.View provideHotSpotView() {
        return view;
    }

    @ActivityScope
    @Provides
    HotSpotContract.Model provideHotSpotModel(ServiceManager serviceManager, CacheManager cacheManager) {
        return new HotSpotModel(serviceManager, cacheManager);
    }
}
