/*
 * Loads the latest drive record and the drive history for one vehicle identifier and shows each on
 * the view. Both methods take only the identifier, show loading, and give the model a callback.
 * That callback hides loading, then sends the response to its view method or the error to
 * ExceptionHandler. The two calls are independent and nothing is stored between them.
 */
package com.quarero.jmc.core.presenter;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.arms.mvp.BasePresenter;
import com.quarero.jmc.core.contract.DriverAnalysisRecentlyContract;
import com.quarero.jmc.core.exception.ExceptionHandler;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.response.HistoryDriveInfoResponse;
import com.quarero.jmc.core.model.entity.response.LastDriveInfoResponse;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Inject;

@ActivityScope
public class DriverAnalysisRecentlyPresenter extends BasePresenter<DriverAnalysisRecentlyContract.Model, DriverAnalysisRecentlyContract.View> {

    @Inject
    public DriverAnalysisRecentlyPresenter(DriverAnalysisRecentlyContract.Model model, DriverAnalysisRecentlyContract.View rootView, RxErrorHandler handler) {
        super(model, rootView);
    }

    /**
     * Nothing is requested, and no loading appears, when no view is attached.
     */
    public void getLastDriveInfo(String vin) {
        if (mRootView != null) {
            mRootView.showLoading();
            mModel.getLastDriveInfo(vin, new BaseResponseCallback<LastDriveInfoResponse>() {

                @Override
                public void onNext(LastDriveInfoResponse info) {
                    // The view is checked again since the response arrives later; without a view
                    // the result is discarded and loading stays as it was.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        mRootView.showLastDriveInfo(info);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        ExceptionHandler.handleException(t);
                    }
                }
            });
        }
    }

    /**
     * Same pattern as getLastDriveInfo, but the result goes to showHistroyDriveInfo.
     */
    public void getHistoryDriveInfo(String vin) {
        if (mRootView != null) {
            mRootView.showLoading();
            mModel.getHistoryDriveInfo(vin, new BaseResponseCallback<HistoryDriveInfoResponse>() {

                @Override
                public void onNext(HistoryDriveInfoResponse info) {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        mRootView.showHistroyDriveInfo(info);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    // Errors get no view callback other than hideLoading.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        ExceptionHandler.handleException(t);
                    }
                }
            });
        }
    }
}
