/*
 * Callback that receives a lifecycle delegate once one has been created.
 */
package com.sollemex.api.internal;

import com.sollemex.api.dynamic.LifecycleDelegate;

public interface LifecycleDelegateCreator<T extends LifecycleDelegate> {
    void create(T t);
}
