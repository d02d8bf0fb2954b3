/*
 * Loads a list of drive records and per-day drive data for one vehicle identifier over a time
 * range and passes each to the view. Both methods share one flow: show loading, call the model
 * with a callback, then hide loading and either forward the response or hand the error to
 * ExceptionHandler. Results are not kept, so each call goes to the model.
 */
package com.quarero.jmc.core.presenter;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.arms.mvp.BasePresenter;
import com.quarero.jmc.core.contract.DriverAnalysisWeekContract;
import com.quarero.jmc.core.exception.ExceptionHandler;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.response.DayDriveInfoResponse;
import com.quarero.jmc.core.model.entity.response.DriveInfoListResponse;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Inject;

@ActivityScope
public class DriverAnalysisWeekPresenter extends BasePresenter<DriverAnalysisWeekContract.Model, DriverAnalysisWeekContract.View> {


    @Inject
    public DriverAnalysisWeekPresenter(DriverAnalysisWeekContract.Model model, DriverAnalysisWeekContract.View rootView, RxErrorHandler handler) {
        super(model, rootView);
    }

    /**
     * Skips the request entirely when there is no view; startTime and endTime are passed on to the
     * model without checks.
     */
    public void getDriveInfoList(String vin, long startTime, long endTime) {
        if (mRootView != null) {
            mRootView.showLoading();
            mModel.getDriveInfoList(vin, startTime, endTime, new BaseResponseCallback<DriveInfoListResponse>() {
                @Override
                public void onNext(DriveInfoListResponse driveInfoList) {
                    // Re-checked because the callback runs after the request; if the view is gone
                    // the list is dropped and hideLoading is not called.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        mRootView.showDriveInfoList(driveInfoList);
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
     * Same flow as getDriveInfoList over the same kind of range, with showDayDriveInfos receiving
     * the result.
     */
    public void getDayDriveInfos(String vin, long startTime, long endTime) {
        if (mRootView != null) {
            mRootView.showLoading();
            mModel.getDayDriveInfos(vin, startTime, endTime, new BaseResponseCallback<DayDriveInfoResponse>() {
                @Override
                public void onNext(DayDriveInfoResponse dayDriveInfo) {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        mRootView.showDayDriveInfos(dayDriveInfo);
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
}
