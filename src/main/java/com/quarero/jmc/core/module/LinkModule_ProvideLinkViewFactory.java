/*
 * Supplies the LinkContract.View by calling LinkModule.provideLinkView on each get, which returns
 * the view that module was built with.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.LinkContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LinkModule_ProvideLinkViewFactory
        implements Factory<LinkContract.View> {
    private final LinkModule module;

    public LinkModule_ProvideLinkViewFactory(LinkModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LinkContract.View get() {
        // A module constructed with a null view makes this throw a NullPointerException with the
        // message below.
        return Preconditions.checkNotNull(
                module.provideLinkView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LinkContract.View> create(LinkModule module) {
        return new LinkModule_ProvideLinkViewFactory(module);
    }
}
