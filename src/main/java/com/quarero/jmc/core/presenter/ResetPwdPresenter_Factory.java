/*
 * Creates ResetPwdPresenter instances for dependency injection. Each get() call takes a model, a
 * view and an error handler from the stored providers, builds a new presenter with them, and then
 * runs it through the members injector. Nothing is cached, so every call returns a separate
 * instance.
 */
package com.quarero.jmc.core.presenter;

import com.quarero.jmc.core.contract.ResetPwdContract;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ResetPwdPresenter_Factory implements Factory<ResetPwdPresenter> {
    /**
     * Runs member injection on each new presenter once its constructor has finished.
     */
    private final MembersInjector<ResetPwdPresenter> resetPwdPresenterMembersInjector;
    private final Provider<ResetPwdContract.Model> modelProvider;
    private final Provider<ResetPwdContract.View> viewProvider;
    private final Provider<RxErrorHandler> handlerProvider;

    /**
     * The asserts only take effect when assertions are enabled. Otherwise a null provider is
     * stored and causes a NullPointerException on the first get().
     */
    public ResetPwdPresenter_Factory(MembersInjector<ResetPwdPresenter> resetPwdPresenterMembersInjector, Provider<ResetPwdContract.Model> modelProvider, Provider<ResetPwdContract.View> viewProvider, Provider<RxErrorHandler> handlerProvider) {
        assert resetPwdPresenterMembersInjector != null;
        this.resetPwdPresenterMembersInjector = resetPwdPresenterMembersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert handlerProvider != null;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public ResetPwdPresenter get() {
        // The providers are asked for new values on each call, in this order: model, view,
        // handler. The constructed presenter then goes through member injection and is returned.
        return MembersInjectors.injectMembers(resetPwdPresenterMembersInjector, new ResetPwdPresenter(modelProvider.get(), viewProvider.get(), handlerProvider.get()));
    }

    /**
     * A static shortcut to the constructor that returns the result as the Factory interface type.
     */
    public static Factory<ResetPwdPresenter> create(MembersInjector<ResetPwdPresenter> resetPwdPresenterMembersInjector, Provider<ResetPwdContract.Model> modelProvider, Provider<ResetPwdContract.View> viewProvider, Provider<RxErrorHandler> handlerProvider) {
        return new ResetPwdPresenter_Factory(resetPwdPresenterMembersInjector, modelProvider, viewProvider, handlerProvider);
    }
}
