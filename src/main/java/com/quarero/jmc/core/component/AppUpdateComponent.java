/*
 * Activity-scoped Dagger graph pairing AppUpdateModule with whatever AppComponent exposes, used to
 * supply UpdateActivity.
 */
package com.quarero.jmc.core.component;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.module.AppUpdateModule;
import com.quarero.jmc.core.view.activity.UpdateActivity;

import dagger.Component;

/**
 * <p>描述：App升级组件</p>
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = AppUpdateModule.class)
public interface AppUpdateComponent {
  /**
   * Fills the activity's injected members; call it before any of them are read.
   */
  void inject(UpdateActivity activity);
}
