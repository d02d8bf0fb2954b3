/*
 * Activity-scoped Dagger graph combining AboutModule with the bindings AppComponent exposes; the
 * generated builder needs an AppComponent instance before it can build.
 */
package com.quarero.jmc.core.component;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.module.AboutModule;
import com.quarero.jmc.core.view.activity.AboutActivity;

import dagger.Component;

/**
 * <p>描述：关于组件</p>
 */
@ActivityScope
@Component(dependencies = AppComponent.class,modules = AboutModule.class)
public interface AboutComponent {
    void inject(AboutActivity activity);
}
