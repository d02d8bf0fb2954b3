/*
 * Creates RegisterPresenter instances for dependency injection. Each get() call takes a model, a
 * view and an error handler from the providers stored at construction, builds a new presenter, and
 * runs it through the members injector before returning it. Nothing is cached here, so every call
 * produces a separate presenter.
 */
package com.quarero.jmc.core.presenter;

import com.quarero.jmc.core.contract.RegisterContract;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
    /**
     * Runs member injection on each presenter once its constructor has finished.
     */
    private final MembersInjector<RegisterPresenter> registerPresenterMembersInjector;
    private final Provider<RegisterContract.Model> modelProvider;
    private final Provider<RegisterContract.View> viewProvider;
    private final Provider<RxErrorHandler> handlerProvider;

    /**
     * The asserts only run when the JVM has assertions enabled. Without them, a null provider is
     * stored and causes a NullPointerException on the first get().
     */
    public RegisterPresenter_Factory(MembersInjector<RegisterPresenter> registerPresenterMembersInjector, Provider<RegisterContract.Model> modelProvider, Provider<RegisterContract.View> viewProvider, Provider<RxErrorHandler> handlerProvider) {
        assert registerPresenterMembersInjector != null;
        this.registerPresenterMembersInjector = registerPresenterMembersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert handlerProvider != null;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public RegisterPresenter get() {
        // The providers are asked for new values on every call, in this order: model, view,
        // handler. The constructor runs first, and member injection then runs on the same
        // instance, which is returned.
        return MembersInjectors.injectMembers(registerPresenterMembersInjector, new RegisterPresenter(modelProvider.get(), viewProvider.get(), handlerProvider.get()));
    }

    /**
     * A static shortcut to the constructor that returns the result as the Factory interface type.
     */
    public static Factory<RegisterPresenter> create(MembersInjector<RegisterPresenter> registerPresenterMembersInjector, Provider<RegisterContract.Model> modelProvider, Provider<RegisterContract.View> viewProvider, Provider<RxErrorHandler> handlerProvider) {
        return new RegisterPresenter_Factory(registerPresenterMembersInjector, modelProvider, viewProvider, handlerProvider);
    }
}
