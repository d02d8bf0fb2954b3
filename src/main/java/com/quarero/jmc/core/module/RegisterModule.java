package com.quarero.jmc.core.module;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.contract.RegisterContract;
import com.quarero.jmc.core.model.RegisterModel;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.Provides;

/**
 * Dagger module for the register screen; it returns the constructor's view and builds the model
 * from the shared managers.
 */
@dagger.Module
public class RegisterModule {
    private RegisterContract.View view;

    public RegisterModule(RegisterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RegisterContract.View provideRegisterView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RegisterContract.Model provideRegisterModel(ServiceManager serviceManager, CacheManager cacheManager) {
        return new RegisterModel(serviceManager, cacheManager);
    }
}
