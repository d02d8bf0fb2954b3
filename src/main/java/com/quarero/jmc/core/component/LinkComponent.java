/*
 * Activity-scoped Dagger component that injects LinkedActivity using LinkModule plus bindings
 * exposed by AppComponent.
 */
package com.quarero.jmc.core.component;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.module.LinkModule;
import com.quarero.jmc.core.view.activity.LinkedActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = LinkModule.class)
public interface LinkComponent {
    void inject(LinkedActivity activity);
}
