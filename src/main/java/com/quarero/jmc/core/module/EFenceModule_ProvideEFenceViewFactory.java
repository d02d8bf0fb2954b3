/*
 * Supplies the EFenceContract.View by calling EFenceModule.provideEFenceView on every get call,
 * and throws a NullPointerException with the message below if that method returns null.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.EFenceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EFenceModule_ProvideEFenceViewFactory
        implements Factory<EFenceContract.View> {
    private final EFenceModule module;

    public EFenceModule_ProvideEFenceViewFactory(EFenceModule module) {
        // This assert only checks when assertions are enabled with -ea; otherwise a null module is
        // stored and fails at the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public EFenceContract.View get() {
        return Preconditions.checkNotNull(
                module.provideEFenceView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EFenceContract.View> create(EFenceModule module) {
        return new EFenceModule_ProvideEFenceViewFactory(module);
    }
}
