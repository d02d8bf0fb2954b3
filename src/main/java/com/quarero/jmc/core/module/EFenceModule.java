/*
 * Registers with a Dagger component the EFenceContract.View passed in from outside and an
 * EFenceModel made from the component's ServiceManager and CacheManager. Both bindings carry
 * @ActivityScope, so one view and one model are shared within a component.
 */
package com.quarero.jmc.core.module;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.contract.EFenceContract;
import com.quarero.jmc.core.model.EFenceModel;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.Provides;

@dagger.Module
public class EFenceModule {
    private EFenceContract.View view;

    /**
     * 寄养这个module，则把此view传递给dagger
     */
    public EFenceModule(EFenceContract.View view) {
        this.view = view;
    }

    /**
     * 告诉dagger如何创建view的实例
     */
    @ActivityScope//修饰这个方法返回的对象在一个Component中时单例的
    @Provides
    EFenceContract.View provideEFenceView() {
        return view;
    }

    /**
     * 告诉dagger如何创建model
     */
    @ActivityScope
    @Provides
    EFenceContract.Model provideEFenceModel(ServiceManager serviceManager, CacheManager cacheManager) {
        // A new EFenceModel is created on each call; the module itself holds only the view.
        return new EFenceModel(serviceManager, cacheManager);
    }
}
