/*
 * Activity-scoped Dagger component that lets VehicleCategoryActivity and VehiclesSelectActivity
 * share one GetVehiclesModule, with further bindings coming from AppComponent.
 */
package com.quarero.jmc.core.component;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.module.GetVehiclesModule;
import com.quarero.jmc.core.view.activity.VehicleCategoryActivity;
import com.quarero.jmc.core.view.activity.VehiclesSelectActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = GetVehiclesModule.class)
public interface GetVehiclesComponent {
    void inject(VehicleCategoryActivity activity);
    void inject(VehiclesSelectActivity activity);
}
