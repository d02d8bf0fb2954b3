/*
 * Activity-scoped Dagger component that injects ResetPinActivity, reusing ResetPwdModule with
 * bindings exposed by AppComponent.
 */
package com.quarero.jmc.core.component;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.module.ResetPwdModule;
import com.quarero.jmc.core.view.activity.ResetPinActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ResetPwdModule.class)
public interface ResetPinComponent {
    void inject(ResetPinActivity activity);
}
