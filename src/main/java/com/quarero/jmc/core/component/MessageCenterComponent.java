/*
 * Activity-scoped Dagger component that injects MessageCenterActivity using MessageCenterModule
 * plus bindings exposed by AppComponent.
 */
package com.quarero.jmc.core.component;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.jmc.core.module.MessageCenterModule;
import com.quarero.jmc.core.view.activity.MessageCenterActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MessageCenterModule.class)
public interface MessageCenterComponent {
    void inject(MessageCenterActivity activity);
}
