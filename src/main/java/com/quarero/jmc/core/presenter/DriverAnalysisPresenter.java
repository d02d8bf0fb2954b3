/*
 * Binds a DriverAnalysisContract model and view through the base class and adds no requests or
 * state of its own, so all behaviour comes from BasePresenter.
 */
package com.quarero.jmc.core.presenter;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.arms.mvp.BasePresenter;
import com.quarero.jmc.core.contract.DriverAnalysisContract;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Inject;

@ActivityScope
public class DriverAnalysisPresenter extends BasePresenter<DriverAnalysisContract.Model, DriverAnalysisContract.View> {


    @Inject
    public DriverAnalysisPresenter(DriverAnalysisContract.Model model, DriverAnalysisContract.View rootView, RxErrorHandler handler) {
        super(model, rootView);
    }


}
