/*
 * Activity-scoped Dagger graph built from CarTemperatureControlModule and the bindings
 * AppComponent exposes, shared by two temperature activities.
 */
package com.quarero.jmc.core.component;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.module.CarTemperatureControlModule;
import com.quarero.jmc.core.view.activity.AirTemperatureControlActivity;
import com.quarero.jmc.core.view.activity.TemperatureControlActivity;

import dagger.Component;

/**
 * <p>描述：整车温控组件</p>
 */
@ActivityScope
@Component(dependencies = AppComponent.class,modules = CarTemperatureControlModule.class)
public interface CarTemperatureControlComponent {
    /**
     * Both overloads draw on one module, so its bindings must cover the injected needs of both
     * activities.
     */
    void inject(TemperatureControlActivity activity);

    void inject(AirTemperatureControlActivity activity);
}
