/*
 * Activity-scoped Dagger component that injects MyActivity using MyModule plus bindings exposed by
 * AppComponent.
 */
package com.quarero.jmc.core.component;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.module.MyModule;
import com.quarero.jmc.core.view.activity.MyActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyModule.class)
public interface MyComponent {
    void inject(MyActivity activity);
}
