/*
 * Dagger module for the login screen: the view given to the constructor is what provideLoginView
 * returns. The model is built from the injected ServiceManager and CacheManager.
 */
package com.quarero.jmc.core.module;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.contract.LoginContract;
import com.quarero.jmc.core.model.LoginModel;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.Provides;

@dagger.Module
public class LoginModule {
    /**
     * Held as given: a null view fails only when it is first injected, in the factory's null
     * check.
     */
    private LoginContract.View view;

    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoginContract.View provideLoginView() {
        return view;
    }

    @ActivityScope
    @Provides
    LoginContract.Model provideLoginModel(ServiceManager serviceManager, CacheManager cacheManager) {
        return new LoginModel(serviceManager, cacheManager);
    }
}
