/*
 * Asks the model whether a remote-control item passes the service accounting check for a given
 * vehicle VIN. It hands the response, together with the same item, back to the view, and sends
 * errors to ExceptionHandler unless the view is gone.
 */
package com.quarero.jmc.core.presenter;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.arms.mvp.BasePresenter;
import com.quarero.jmc.core.contract.MainDiagnoseContract;
import com.quarero.jmc.core.exception.ExceptionHandler;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.response.ServiceAccountingResponse;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Inject;

/**
 * 诊断页Presenter
 */
@ActivityScope
public class MainDiagnosePresenter extends BasePresenter<MainDiagnoseContract.Model, MainDiagnoseContract.View> {

    @Inject
    public MainDiagnosePresenter(MainDiagnoseContract.Model model, MainDiagnoseContract.View rootView,
                                 RxErrorHandler errorHandler, RxPermissions rxPermissions) {
        super(model, rootView);
    }

    /**
     * @param vin                 车辆VIN
     * @param carRemoteServiceItem 车控项
     * @description 服务记账检查
     */
    public void serviceAccountingCheck(String vin,final CarRemoteServiceItem carRemoteServiceItem) {
        if (mRootView == null)
            return;
        // String concatenation converts the item code to a String, so a code of 12 is sent as
        // "12".
        mModel.serviceAccountingCheck(vin, carRemoteServiceItem.getCode() + "", new BaseResponseCallback<ServiceAccountingResponse>() {
            @Override
            public void onNext(ServiceAccountingResponse response) {
                // The item captured from the call is returned with the response, so the view knows
                // which control the check was for. Nothing is delivered once the view is detached.
                if (mRootView != null) {
                    mRootView.serviceAccountingSuccess(response,carRemoteServiceItem);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (mRootView == null) {
                    return;
                }
                ExceptionHandler.handleException(e);
            }
        });
    }
}
