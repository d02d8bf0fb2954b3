/*
 * Activity-scoped Dagger component that injects UserActivity using UserModule plus bindings
 * exposed by AppComponent.
 */
package com.quarero.jmc.core.component;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.module.UserModule;
import com.quarero.jmc.core.view.activity.UserActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = UserModule.class)
public interface UserComponent {
    void inject(UserActivity activity);
}
