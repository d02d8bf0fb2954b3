/*
 * Dagger module for the user list screen: provideUserView returns the constructor's view.
 * provideUserModel builds a UserModel from the injected ServiceManager and CacheManager.
 */
package com.quarero.jmc.core.module;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.contract.UserContract;
import com.quarero.jmc.core.model.UserModel;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.Provides;

@dagger.Module
public class UserModule {
    private UserContract.View view;

    public UserModule(UserContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    UserContract.View provideUserView() {
        return view;
    }

    @ActivityScope
    @Provides
    UserContract.Model provideUserModel(ServiceManager serviceManager, CacheManager cacheManager) {
        // Dagger builds the model once per ActivityScope component and reuses it within that
        // component.
        return new UserModel(serviceManager, cacheManager);
    }
}
