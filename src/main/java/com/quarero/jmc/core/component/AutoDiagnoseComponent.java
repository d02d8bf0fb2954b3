/*
 * Activity-scoped Dagger graph joining AutoDiagnoseModule with the bindings AppComponent exposes,
 * for AutoDiagnoseActivity.
 */
package com.quarero.jmc.core.component;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.module.AutoDiagnoseModule;
import com.quarero.jmc.core.view.activity.AutoDiagnoseActivity;

import dagger.Component;

/**
 * <p>描述：车辆诊断主界面</p>
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = AutoDiagnoseModule.class)
public interface AutoDiagnoseComponent {
    /**
     * A subclass passed here gets only the injected members of AutoDiagnoseActivity and its
     * supertypes.
     */
    void inject(AutoDiagnoseActivity activity);
}
