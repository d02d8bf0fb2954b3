/*
 * Activity-scoped Dagger component that injects DriverAnalysisRecentlyFragment using
 * DriverAnalysisRecentlyModule together with bindings exposed by AppComponent.
 */
package com.quarero.jmc.core.component;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.module.DriverAnalysisRecentlyModule;
import com.quarero.jmc.core.view.fragment.DriverAnalysisRecentlyFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = DriverAnalysisRecentlyModule.class)
public interface DriverAnalysisRecentlyComponent {
    void inject(DriverAnalysisRecentlyFragment fragment);
}
