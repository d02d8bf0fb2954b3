/*
 * Activity-scoped Dagger graph combining CarWindowControlModule with the bindings AppComponent
 * exposes, for CarWindowControlActivity.
 */
package com.quarero.jmc.core.component;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.module.CarWindowControlModule;
import com.quarero.jmc.core.view.activity.CarWindowControlActivity;

import dagger.Component;

/**
 * <p>描述：车窗控制组件</p>
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = CarWindowControlModule.class)
public interface CarWindowControlComponent {

    /**
     * Scoped bindings are shared only within one built component instance, not across separate
     * builds.
     */
    void inject(CarWindowControlActivity activity);
}
