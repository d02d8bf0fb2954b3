/*
 * Activity-scoped Dagger component that injects DriverAnalysisActivity from DriverAnalysisModule
 * bindings plus whatever AppComponent exposes.
 */
package com.quarero.jmc.core.component;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.module.DriverAnalysisModule;
import com.quarero.jmc.core.view.activity.DriverAnalysisActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = DriverAnalysisModule.class)
public interface DriverAnalysisComponent {
    void inject(DriverAnalysisActivity activity);
}
