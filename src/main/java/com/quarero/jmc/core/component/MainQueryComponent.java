/*
 * Activity-scoped Dagger component that injects MainQueryFragment using MainQueryModule plus
 * bindings exposed by AppComponent.
 */
package com.quarero.jmc.core.component;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.module.MainQueryModule;
import com.quarero.jmc.core.view.fragment.MainQueryFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MainQueryModule.class)
public interface MainQueryComponent {
    void inject(MainQueryFragment fragment);
}
