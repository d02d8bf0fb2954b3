/*
 * Activity-scoped Dagger component declaring ResetPasswordActivity injection from ResetPwdModule
 * and AppComponent; DaggerResetPwdComponent implements it.
 */
package com.quarero.jmc.core.component;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.module.ResetPwdModule;
import com.quarero.jmc.core.view.activity.ResetPasswordActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ResetPwdModule.class)
public interface ResetPwdComponent {
    void inject(ResetPasswordActivity activity);
}
