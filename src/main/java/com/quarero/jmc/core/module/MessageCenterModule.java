/*
 * Dagger module for the message-center screen that returns the view passed to its constructor and
 * builds a MessageCenterModel from the injected ServiceManager and CacheManager.
 */
package com.quarero.jmc.core.module;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.contract.MessageCenterContract;
import com.quarero.jmc.core.model.MessageCenterModel;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.Provides;

@dagger.Module
public class MessageCenterModule {
    /**
     * This view is stored as given and never replaced, so a null passed to the constructor reaches
     * the view factory, which then throws on get().
     */
    private MessageCenterContract.View view;

    public MessageCenterModule(MessageCenterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MessageCenterContract.View provideMessageCenterView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    MessageCenterContract.Model provideMessageCenterModel(ServiceManager serviceManager, CacheManager cacheManager){
        return new MessageCenterModel(serviceManager, cacheManager);
    }
}
