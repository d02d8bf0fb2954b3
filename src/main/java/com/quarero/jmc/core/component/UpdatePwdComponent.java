/*
 * Activity-scoped Dagger component for UpdatePwdActivity that reuses ResetPwdModule;
 * DaggerUpdatePwdComponent implements it.
 */
package com.quarero.jmc.core.component;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.module.ResetPwdModule;
import com.quarero.jmc.core.view.activity.UpdatePwdActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ResetPwdModule.class)
public interface UpdatePwdComponent {
    void inject(UpdatePwdActivity activity);
}
