/*
 * Activity-scoped Dagger component that injects DriverAnalysisYearFragment from
 * DriverAnalysisYearModule and the bindings AppComponent exposes.
 */
package com.quarero.jmc.core.component;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.module.DriverAnalysisYearModule;
import com.quarero.jmc.core.view.fragment.DriverAnalysisYearFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = DriverAnalysisYearModule.class)
public interface DriverAnalysisYearComponent {
    void inject(DriverAnalysisYearFragment fragment);
}
