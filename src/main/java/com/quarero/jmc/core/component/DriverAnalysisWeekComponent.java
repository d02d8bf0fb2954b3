/*
 * Activity-scoped Dagger component that injects DriverAnalysisWeekFragment from
 * DriverAnalysisWeekModule and the bindings AppComponent exposes.
 */
package com.quarero.jmc.core.component;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.module.DriverAnalysisWeekModule;
import com.quarero.jmc.core.view.fragment.DriverAnalysisWeekFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = DriverAnalysisWeekModule.class)
public interface DriverAnalysisWeekComponent {
    void inject(DriverAnalysisWeekFragment fragment);
}
