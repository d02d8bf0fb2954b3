/*
 * Activity-scoped Dagger component whose single EFenceModule serves two targets, EFenceActivity
 * and EFenceEditActivity, alongside bindings exposed by AppComponent.
 */
package com.quarero.jmc.core.component;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.module.EFenceModule;
import com.quarero.jmc.core.view.activity.EFenceActivity;
import com.quarero.jmc.core.view.activity.EFenceEditActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = EFenceModule.class)
public interface EFenceComponent {
    void inject(EFenceActivity activity);
    void inject(EFenceEditActivity activity);
}
