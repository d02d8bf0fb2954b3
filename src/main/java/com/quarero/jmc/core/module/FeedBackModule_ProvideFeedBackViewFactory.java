/*
 * Supplies the FeedBackContract.View by calling FeedBackModule.provideFeedBackView on each get,
 * which returns the view passed to that module's constructor.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.FeedBackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackModule_ProvideFeedBackViewFactory
        implements Factory<FeedBackContract.View> {
    private final FeedBackModule module;

    public FeedBackModule_ProvideFeedBackViewFactory(FeedBackModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public FeedBackContract.View get() {
        // If the module was built with a null view, this throws a NullPointerException carrying
        // the message below.
        return Preconditions.checkNotNull(
                module.provideFeedBackView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FeedBackContract.View> create(FeedBackModule module) {
        return new FeedBackModule_ProvideFeedBackViewFactory(module);
    }
}
