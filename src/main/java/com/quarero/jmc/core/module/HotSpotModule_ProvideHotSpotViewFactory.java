/*
 * Supplies the HotSpotContract.View by calling HotSpotModule.provideHotSpotView on each get, which
 * returns the view passed to the module's constructor.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.HotSpotContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HotSpotModule_ProvideHotSpotViewFactory
        implements Factory<HotSpotContract.View> {
    private final HotSpotModule module;

    public HotSpotModule_ProvideHotSpotViewFactory(HotSpotModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public HotSpotContract.View get() {
        // A null view in the module turns into a NullPointerException here, carrying the message
        // below.
        return Preconditions.checkNotNull(
                module.provideHotSpotView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HotSpotContract.View> create(HotSpotModule module) {
        return new HotSpotModule_ProvideHotSpotViewFactory(module);
    }
}
