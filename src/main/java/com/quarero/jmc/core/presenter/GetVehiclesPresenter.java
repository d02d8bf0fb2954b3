/*
 * Loads the user's vehicle list and sets the default vehicle. Both methods follow one pattern:
 * show loading, call the model with a callback, and in the callback act on the reply or pass the
 * error to ExceptionHandler. Both success paths compare the reply's status with
 * BaseResponse.Status.SUCCESS and act only on a match. Setting the default also saves the vin
 * locally, and for a MOCK login the success report is posted to run after a delay.
 */
package com.quarero.jmc.core.presenter;

import android.os.Handler;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.arms.mvp.BasePresenter;
import com.quarero.jmc.core.app.WEApplication;
import com.quarero.jmc.core.contract.GetVehiclesContract;
import com.quarero.jmc.core.exception.ExceptionHandler;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.VehicleListResponse;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Inject;

@ActivityScope
public class GetVehiclesPresenter extends BasePresenter<GetVehiclesContract.Model, GetVehiclesContract.View> {
    @Inject
    public GetVehiclesPresenter(GetVehiclesContract.Model model, GetVehiclesContract.View view, RxErrorHandler handler) {
        super(model, view);
    }

    public void getVehiclesByToken() {
        if (mRootView != null) {
            mRootView.showLoading();
            mModel.getVehiclesByToken(new BaseResponseCallback<VehicleListResponse>() {
                @Override
                public void onNext(VehicleListResponse response) {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        // A reply whose status is not SUCCESS hides loading but shows nothing, so
                        // the view's existing content stays as it was.
                        if (response.getStatus().equals(BaseResponse.Status.SUCCESS.getStatus())) {
                            mRootView.showContent(response);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        ExceptionHandler.handleException(e);
                    }
                }
            });
        }
    }

    /**
     * vin is final so the anonymous callback can read it when it stores the value.
     */
    public void setDefaultVehicleByVin(final String vin) {
        if (mRootView != null) {
            mRootView.showLoading();
            mModel.setDefaultVehicleByVin(vin, new BaseResponseCallback<BaseResponse>() {
                @Override
                public void onNext(BaseResponse response) {
                    if (mRootView != null) {
                        if (response.getStatus().equals(BaseResponse.Status.SUCCESS.getStatus())) {
                            // The vin is saved under the key vin only after the server reports
                            // SUCCESS, so a failed or rejected call leaves the stored default
                            // unchanged.
                            TimaSpUtils.getInstance(WEApplication.getContext()).putString("vin", vin);
                            // new Handler() binds to the Looper of the thread running this
                            // callback, so that thread must have a Looper; the delayed Runnable
                            // then runs on that same thread.
                            if(UserContext.loginType.equals(UserContext.LoginType.MOCK)) {
                                // A MOCK login waits 2000 ms before hiding loading and reporting
                                // success; the view may be gone by then.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mRootView == null) {
                                            return;
                                        }
                                        mRootView.hideLoading();
                                        mRootView.setDefaultVehicleSuccess();
                                    }
                                }, 2000);
                            } else {
                                // Non-MOCK logins report success at once, in the same order as the
                                // delayed path: hide loading, then notify.
                                mRootView.hideLoading();
                                mRootView.setDefaultVehicleSuccess();
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        ExceptionHandler.handleException(e);
                    }
                }
            });
        }
    }
}
