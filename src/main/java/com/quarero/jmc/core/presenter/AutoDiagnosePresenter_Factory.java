/*
 * Creates AutoDiagnosePresenter instances for dependency injection. It stores a members injector
 * and one provider for each of the four constructor arguments: model, view, error handler and
 * RxPermissions. get reads each provider once, in argument order, builds a new presenter and runs
 * members injection on it before returning it. Only these final references persist between calls.
 */
package com.quarero.jmc.core.presenter;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.jmc.core.contract.AutoDiagnoseContract;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AutoDiagnosePresenter_Factory implements Factory<AutoDiagnosePresenter> {
    private final MembersInjector<AutoDiagnosePresenter> autoDiagnosePresenterMembersInjector;

    private final Provider<AutoDiagnoseContract.Model> modelProvider;

    private final Provider<AutoDiagnoseContract.View> viewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<RxPermissions> rxPermissionsProvider;

    public AutoDiagnosePresenter_Factory(
            MembersInjector<AutoDiagnosePresenter> autoDiagnosePresenterMembersInjector,
            Provider<AutoDiagnoseContract.Model> modelProvider,
            Provider<AutoDiagnoseContract.View> viewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<RxPermissions> rxPermissionsProvider) {
        // These assertions are skipped unless the JVM enables assertions. Otherwise a null
        // provider is accepted and only fails when get dereferences it.
        assert autoDiagnosePresenterMembersInjector != null;
        this.autoDiagnosePresenterMembersInjector = autoDiagnosePresenterMembersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert handlerProvider != null;
        this.handlerProvider = handlerProvider;
        assert rxPermissionsProvider != null;
        this.rxPermissionsProvider = rxPermissionsProvider;
    }

    @Override
    public AutoDiagnosePresenter get() {
        // Java evaluates the arguments left to right, so the providers are called model first,
        // then view, error handler and RxPermissions.
        return MembersInjectors.injectMembers(
                        autoDiagnosePresenterMembersInjector,
                        new AutoDiagnosePresenter(
                                modelProvider.get(),
                                viewProvider.get(),
                                handlerProvider.get(),
                                rxPermissionsProvider.get()));
    }

    /**
     * Static shortcut that returns what the constructor would build, typed as Factory.
     */
    public static Factory<AutoDiagnosePresenter> create(
            MembersInjector<AutoDiagnosePresenter> autoDiagnosePresenterMembersInjector,
            Provider<AutoDiagnoseContract.Model> modelProvider,
            Provider<AutoDiagnoseContract.View> viewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<RxPermissions> rxPermissionsProvider) {
        return new AutoDiagnosePresenter_Factory(
                autoDiagnosePresenterMembersInjector,
                modelProvider,
                viewProvider,
                handlerProvider,
                rxPermissionsProvider);
    }
}
