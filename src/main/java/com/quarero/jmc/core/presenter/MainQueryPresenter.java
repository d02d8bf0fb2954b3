/*
 * Asks the model whether a vehicle, identified by its VIN, may use one remote service, and hands
 * the answer back to the view together with the service item that was asked about. The presenter
 * holds the model and view given to its constructor. The callback checks mRootView again because
 * the answer arrives later and the view may be gone by then. Errors go to ExceptionHandler rather
 * than to the view.
 */
package com.quarero.jmc.core.presenter;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.arms.mvp.BasePresenter;
import com.quarero.jmc.core.contract.MainQueryContract;
import com.quarero.jmc.core.exception.ExceptionHandler;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.response.ServiceAccountingResponse;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Inject;

/**
 * 远程主页服务权限查询页面P
 */
@ActivityScope
public class MainQueryPresenter extends BasePresenter<MainQueryContract.Model, MainQueryContract.View> {
    @Inject
    public MainQueryPresenter(MainQueryContract.Model model, MainQueryContract.View rootView
            , RxErrorHandler handler, RxPermissions rxPermissions) {
        super(model, rootView);
    }

    /**
     * 提供服务权限查询方法
     *
     * @param vin vin码
     */
    public void serviceAccountingCheck(final String vin, final CarRemoteServiceItem carRemoteServiceItem) {
        //mRootView为显示用户操作的fragment和activity
        if (mRootView != null) {
            // Whatever getCode returns is sent as its string form through concatenation, so a code
            // of 12 is sent as "12".
            mModel.serviceAccountingCheck(vin, carRemoteServiceItem.getCode() + "", new BaseResponseCallback<ServiceAccountingResponse>() {

                @Override
                public void onNext(ServiceAccountingResponse serviceAccountingResponse) {
                    if (mRootView != null) {
                        // carRemoteServiceItem is captured as final so the view learns which item
                        // this answer belongs to, even when several checks are in flight.
                        mRootView.serviceAccountingSuccess(serviceAccountingResponse, carRemoteServiceItem);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (mRootView != null) {
                        ExceptionHandler.handleException(e);
                    }
                }
            });
        }
    }
}
