/*
 * Activity-scoped Dagger component that injects HotSpotActivity using HotSpotModule plus bindings
 * exposed by AppComponent.
 */
package com.quarero.jmc.core.component;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.module.HotSpotModule;
import com.quarero.jmc.core.view.activity.HotSpotActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = HotSpotModule.class)
public interface HotSpotComponent {
    void inject(HotSpotActivity activity);
}
