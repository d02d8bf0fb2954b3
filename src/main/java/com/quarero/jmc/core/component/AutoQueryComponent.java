/*
 * One activity-scoped Dagger graph, built from AutoQueryModule and the bindings AppComponent
 * exposes, serves ten query activities through separate inject overloads. Every activity draws on
 * the same module, so a binding change there reaches all of them.
 */
package com.quarero.jmc.core.component;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.module.AutoQueryModule;
import com.quarero.jmc.core.view.activity.AutoQueryTypeEVActivity;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuel330PHEVActivity;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelJH476Activity;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelJH476Activity10;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelJH476Activity12;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelJH476Activity6;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelN352pkActivity;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelN352pkClassicActivity;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelN600Activity;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelS350Activity;

import dagger.Component;

/**
 * <p>描述：车况诊断组件</p>
 */
@ActivityScope
@Component(dependencies = AppComponent.class,modules = AutoQueryModule.class)
public interface AutoQueryComponent {
    /**
     * Dagger picks the overload by the argument's static type, so each activity must pass itself
     * as its own class; typed as a supertype, only that supertype's members would be injected.
     */
    void inject(AutoQueryTypeEVActivity activity);

    void inject(AutoQueryTypeFuelJH476Activity activity);

    void inject(AutoQueryTypeFuelN352pkActivity activity);

    void inject(AutoQueryTypeFuelN600Activity activity);

    void inject(AutoQueryTypeFuel330PHEVActivity activity);

    void inject(AutoQueryTypeFuelS350Activity activity);

    void inject(AutoQueryTypeFuelN352pkClassicActivity activity);

    /**
     * A new query activity needs its own overload here, or the call falls to a supertype overload
     * and leaves its own injected fields unset.
     */
    void inject(AutoQueryTypeFuelJH476Activity6 activity);

    void inject(AutoQueryTypeFuelJH476Activity10 activity);

    void inject(AutoQueryTypeFuelJH476Activity12 activity);
}
