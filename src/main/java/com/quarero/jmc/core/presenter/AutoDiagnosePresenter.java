/*
 * Loads the ECU list for a vehicle and its DTC data for the auto-diagnose screen. Each request
 * shows loading and calls the model with a callback. On success the callback hides loading and
 * hands the response to the view. On error it reports through the shared exception handler and
 * passes null to the same view method, so the view can treat it as no data. In mock login mode the
 * DTC data reaches the view two seconds late, and launchActivity forwards an intent to the view.
 */
package com.quarero.jmc.core.presenter;

import android.content.Intent;
import android.os.Handler;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.arms.mvp.BasePresenter;
import com.quarero.jmc.core.contract.AutoDiagnoseContract;
import com.quarero.jmc.core.exception.ExceptionHandler;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.EcuDatasResponse;
import com.quarero.jmc.core.model.entity.response.EcuListResponse;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Inject;

@ActivityScope
public class AutoDiagnosePresenter extends BasePresenter<AutoDiagnoseContract.Model, AutoDiagnoseContract.View> {
    @Inject
    public AutoDiagnosePresenter(AutoDiagnoseContract.Model model, AutoDiagnoseContract.View rootView, RxErrorHandler handler, RxPermissions rxPermissions) {
        super(model, rootView);
    }


    public void getEcusbyVehicleModel(String vin, String vehicleModel) {
        if (mRootView != null) {
            mRootView.showLoading();
            mModel.getEcusbyVehicleModel(vin, vehicleModel, new BaseResponseCallback<EcuListResponse>() {
                @Override
                public void onNext(EcuListResponse responseModel) {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        // This is an exact, case-sensitive status match. A non-matching status
                        // hides loading but never calls getEcusResult, with data or with null.
                        if (responseModel.getStatus().equals(BaseResponse.Status.SUCCESS.getStatus())) {
                            mRootView.getEcusResult(responseModel);
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        ExceptionHandler.handleException(throwable);
                        // Null is the error signal to the view, sent after the exception handler
                        // has already run.
                        mRootView.getEcusResult(null);
                    }
                }
            });
        }
    }

    public void getVehicleDTCData(String vin, String sortingKey, String status) {
        if (mRootView != null) {
            mRootView.showLoading();
            mModel.getVehicleDTCData(vin, sortingKey, status, new BaseResponseCallback<EcuDatasResponse>() {
                @Override
                public void onNext(final EcuDatasResponse responseModel) {
                    if (mRootView != null) {
                        // In mock login the result is posted to a Handler bound to the looper of
                        // the thread running this callback and delivered after 2000 ms. Loading
                        // stays on screen for that time. Otherwise the result is delivered at
                        // once.
                        if (UserContext.loginType.equals(UserContext.LoginType.MOCK)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The view may have been detached during the delay.
                                    if (mRootView == null) {
                                        return;
                                    }
                                    mRootView.hideLoading();
                                    mRootView.showMessage("获取车况自检数据成功");
                                    mRootView.getCarSnapshotResult(responseModel);
                                }
                            }, 2000);
                        } else {
                            mRootView.hideLoading();
                            mRootView.showMessage("获取车况自检数据成功");
                            mRootView.getCarSnapshotResult(responseModel);
                        }

                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        ExceptionHandler.handleException(throwable);
                        // Null tells the view that the DTC request failed.
                        mRootView.getCarSnapshotResult(null);
                    }
                }
            });
        }
    }

    public void launchActivity(Intent intent) {
        if (mRootView != null) {
            mRootView.launchActivity(intent);
        }
    }
}
