/*
 * Each get() call asks all three providers for a value, builds a new UserPresenter from them and
 * then runs the members injector on it, so whether two presenters share a model, view or handler
 * depends only on how those providers are scoped. The injector and providers are set once in the
 * constructor and reused by every get(). create() is a static shortcut that returns a factory
 * built from the same four arguments.
 */
package com.quarero.jmc.core.presenter;

import com.quarero.jmc.core.contract.UserContract;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds UserPresenter for Dagger: constructor arguments come from the providers, then field
 * injection runs on the new instance.
 */
public final class UserPresenter_Factory implements Factory<UserPresenter> {
    private final MembersInjector<UserPresenter> userPresenterMembersInjector;

    private final Provider<UserContract.Model> modelProvider;

    private final Provider<UserContract.View> viewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    public UserPresenter_Factory(
            MembersInjector<UserPresenter> userPresenterMembersInjector,
            Provider<UserContract.Model> modelProvider,
            Provider<UserContract.View> viewProvider,
            Provider<RxErrorHandler> handlerProvider) {
        // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
        // null is stored and fails later with a NullPointerException inside get().
        assert userPresenterMembersInjector != null;
        this.userPresenterMembersInjector = userPresenterMembersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert handlerProvider != null;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public UserPresenter get() {
        // The constructor runs before members injection, so fields filled by the injector are
        // still unset while the UserPresenter constructor runs.
        return MembersInjectors.injectMembers(
                        userPresenterMembersInjector,
                        new UserPresenter(
                                modelProvider.get(), viewProvider.get(), handlerProvider.get()));
    }

    public static Factory<UserPresenter> create(
            MembersInjector<UserPresenter> userPresenterMembersInjector,
            Provider<UserContract.Model> modelProvider,
            Provider<UserContract.View> viewProvider,
            Provider<RxErrorHandler> handlerProvider) {
        return new UserPresenter_Factory(
                userPresenterMembersInjector, modelProvider, viewProvider, handlerProvider);
    }
}
