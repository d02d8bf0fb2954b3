/*
 * Activity-scoped Dagger graph linking BindDeviceModule to the bindings AppComponent exposes, used
 * to inject BindDeviceActivity.
 */
package com.quarero.jmc.core.component;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.module.BindDeviceModule;
import com.quarero.jmc.core.view.activity.BindDeviceActivity;

import dagger.Component;

/**
 * <p>描述：设备管理组件</p>
 */
@ActivityScope
@Component(dependencies = AppComponent.class,modules = BindDeviceModule.class)
public interface BindDeviceComponent {
    /**
     * Call before reading the activity's injected fields; reference fields stay null until then.
     */
    void inject(BindDeviceActivity activity);
}
