/*
 * Builds AboutPresenter instances for dependency injection. The constructor, or create, stores a
 * members injector and one provider for each constructor argument. Each get call reads the three
 * providers, constructs a new presenter and runs the members injector on it before returning it.
 */
package com.quarero.jmc.core.presenter;

import com.quarero.jmc.core.contract.AboutContract;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
    private final MembersInjector<AboutPresenter> aboutPresenterMembersInjector;

    private final Provider<AboutContract.Model> modelProvider;

    private final Provider<AboutContract.View> viewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    public AboutPresenter_Factory(
            MembersInjector<AboutPresenter> aboutPresenterMembersInjector,
            Provider<AboutContract.Model> modelProvider,
            Provider<AboutContract.View> viewProvider,
            Provider<RxErrorHandler> handlerProvider) {
        // These null checks run only when Java assertions are enabled. Without them a null
        // argument is stored as given and fails later, when get calls it.
        assert aboutPresenterMembersInjector != null;
        this.aboutPresenterMembersInjector = aboutPresenterMembersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert handlerProvider != null;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public AboutPresenter get() {
        // A new presenter is built on every call, and the factory itself keeps no instance. The
        // constructor runs before members injection, so injected fields are not yet set inside the
        // constructor.
        return MembersInjectors.injectMembers(
                        aboutPresenterMembersInjector,
                        new AboutPresenter(
                                modelProvider.get(), viewProvider.get(), handlerProvider.get()));
    }

    /**
     * Static entry point that does the same as the constructor but returns the object typed as
     * Factory.
     */
    public static Factory<AboutPresenter> create(
            MembersInjector<AboutPresenter> aboutPresenterMembersInjector,
            Provider<AboutContract.Model> modelProvider,
            Provider<AboutContract.View> viewProvider,
            Provider<RxErrorHandler> handlerProvider) {
        return new AboutPresenter_Factory(
                aboutPresenterMembersInjector, modelProvider, viewProvider, handlerProvider);
    }
}
