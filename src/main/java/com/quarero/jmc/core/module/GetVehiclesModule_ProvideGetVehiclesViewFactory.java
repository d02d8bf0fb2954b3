/*
 * Supplies the GetVehiclesContract.View by delegating to GetVehiclesModule.provideGetVehiclesView
 * on every get, which hands back the view that module was constructed with.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.GetVehiclesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetVehiclesModule_ProvideGetVehiclesViewFactory
        implements Factory<GetVehiclesContract.View> {
    private final GetVehiclesModule module;

    public GetVehiclesModule_ProvideGetVehiclesViewFactory(GetVehiclesModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public GetVehiclesContract.View get() {
        // A module built with a null view makes this throw a NullPointerException with the message
        // below, not return null.
        return Preconditions.checkNotNull(
                module.provideGetVehiclesView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GetVehiclesContract.View> create(GetVehiclesModule module) {
        return new GetVehiclesModule_ProvideGetVehiclesViewFactory(module);
    }
}
