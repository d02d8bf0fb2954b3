/*
 * Supplies AppUpdatePresenter instances for dependency injection. It keeps a members injector and
 * a provider for each of the model, view and error handler arguments. Every get call reads all
 * three providers, builds a fresh presenter and passes it through the members injector before
 * returning it.
 */
package com.quarero.jmc.core.presenter;

import com.quarero.jmc.core.contract.AppUpdateContract;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppUpdatePresenter_Factory implements Factory<AppUpdatePresenter> {
    private final MembersInjector<AppUpdatePresenter> appUpdatePresenterMembersInjector;

    private final Provider<AppUpdateContract.Model> modelProvider;

    private final Provider<AppUpdateContract.View> viewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    public AppUpdatePresenter_Factory(
            MembersInjector<AppUpdatePresenter> appUpdatePresenterMembersInjector,
            Provider<AppUpdateContract.Model> modelProvider,
            Provider<AppUpdateContract.View> viewProvider,
            Provider<RxErrorHandler> handlerProvider) {
        // Checked only when the JVM runs with assertions enabled. Otherwise nulls are stored
        // unchanged and surface only when get uses them.
        assert appUpdatePresenterMembersInjector != null;
        this.appUpdatePresenterMembersInjector = appUpdatePresenterMembersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert handlerProvider != null;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public AppUpdatePresenter get() {
        // The presenter is constructed first and members injection runs afterwards, so injected
        // fields are not yet available inside its constructor.
        return MembersInjectors.injectMembers(
                        appUpdatePresenterMembersInjector,
                        new AppUpdatePresenter(
                                modelProvider.get(), viewProvider.get(), handlerProvider.get()));
    }

    /**
     * Equivalent to calling the constructor, but typed as Factory.
     */
    public static Factory<AppUpdatePresenter> create(
            MembersInjector<AppUpdatePresenter> appUpdatePresenterMembersInjector,
            Provider<AppUpdateContract.Model> modelProvider,
            Provider<AppUpdateContract.View> viewProvider,
            Provider<RxErrorHandler> handlerProvider) {
        return new AppUpdatePresenter_Factory(
                appUpdatePresenterMembersInjector, modelProvider, viewProvider, handlerProvider);
    }
}
