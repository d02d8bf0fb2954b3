/*
 * Activity-scoped Dagger component that injects MainDiagnoseFragment using MainDiagnoseModule plus
 * bindings exposed by AppComponent.
 */
package com.quarero.jmc.core.component;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.module.MainDiagnoseModule;
import com.quarero.jmc.core.view.fragment.MainDiagnoseFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MainDiagnoseModule.class)
public interface MainDiagnoseComponent {
    void inject(MainDiagnoseFragment fragment);
}
