/*
 * Dagger module that returns the MyContract.View it was built with and creates a MyModel from the
 * injected ServiceManager and CacheManager.
 */
package com.quarero.jmc.core.module;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.contract.MyContract;
import com.quarero.jmc.core.model.MyModel;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.Provides;

@dagger.Module
public class MyModule {
    /**
     * The view is kept exactly as passed in, so a null here makes the view factory throw on get().
     */
    private MyContract.View view;

    public MyModule(MyContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyContract.View provideMyView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    MyContract.Model provideMyModel(ServiceManager serviceManager, CacheManager cacheManager){
        return new MyModel(serviceManager, cacheManager);
    }
}
