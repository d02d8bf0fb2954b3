/*
 * Activity-scoped Dagger component that injects RegitsterActivity using RegisterModule plus
 * bindings exposed by AppComponent.
 */
package com.quarero.jmc.core.component;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.module.RegisterModule;
import com.quarero.jmc.core.view.activity.RegitsterActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = RegisterModule.class)
public interface RegisterComponent {
    void inject(RegitsterActivity activity);
}
