/*
 * Dagger module for the password-reset screen that returns its constructor-supplied view and
 * builds a ResetPwdModel from the injected ServiceManager and CacheManager.
 */
package com.quarero.jmc.core.module;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.contract.ResetPwdContract;
import com.quarero.jmc.core.model.ResetPwdModel;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.Provides;

@dagger.Module
public class ResetPwdModule {
    /**
     * This view is assigned once and returned as is, so a null passed to the constructor makes the
     * view factory throw on get().
     */
    private ResetPwdContract.View view;

    public ResetPwdModule(ResetPwdContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ResetPwdContract.View provideResetPwdView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    ResetPwdContract.Model provideResetPwdModel(ServiceManager serviceManager, CacheManager cacheManager){
        return new ResetPwdModel(serviceManager, cacheManager);
    }
}
