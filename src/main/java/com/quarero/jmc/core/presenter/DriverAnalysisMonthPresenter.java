/*
 * Fetches per-day and per-month drive data for one vehicle identifier and hands it to the view.
 * Both public methods show loading and call the model with a callback. That callback hides
 * loading, then passes the response to the view or the error to ExceptionHandler. No state is kept
 * between calls, so each call goes to the model again.
 */
package com.quarero.jmc.core.presenter;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.arms.mvp.BasePresenter;
import com.quarero.jmc.core.contract.DriverAnalysisMonthContract;
import com.quarero.jmc.core.exception.ExceptionHandler;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.response.DayDriveInfoResponse;
import com.quarero.jmc.core.model.entity.response.MonthDriveInfoResponse;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Inject;

@ActivityScope
public class DriverAnalysisMonthPresenter extends BasePresenter<DriverAnalysisMonthContract.Model, DriverAnalysisMonthContract.View> {


    @Inject
    public DriverAnalysisMonthPresenter(DriverAnalysisMonthContract.Model model, DriverAnalysisMonthContract.View rootView, RxErrorHandler handler) {
        super(model, rootView);
    }

    /**
     * Returns without asking the model or showing loading when no view is attached; startTime and
     * endTime go to the model unchecked.
     */
    public void getDayDriveInfos(String vin, long startTime, long endTime) {
        if (mRootView != null) {
            mRootView.showLoading();
            mModel.getDayDriveInfos(vin, startTime, endTime, new BaseResponseCallback<DayDriveInfoResponse>() {
                @Override
                public void onNext(DayDriveInfoResponse dayDriveInfo) {
                    // mRootView is checked again because this runs later; if the view is gone the
                    // result is dropped and hideLoading is skipped.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        mRootView.showDayDriveInfos(dayDriveInfo);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        // On failure the view only sees loading hidden; reporting is left to
                        // ExceptionHandler.
                        ExceptionHandler.handleException(t);
                    }
                }
            });
        }
    }

    /**
     * Same flow as the day request, with a month range and showMonthDriveInfos receiving the
     * result.
     */
    public void getMonthDriveInfos(String vin, long startmonth, long endmonth) {
        if (mRootView != null) {
            mRootView.showLoading();
            mModel.getMonthDriveInfos(vin, startmonth, endmonth, new BaseResponseCallback<MonthDriveInfoResponse>() {
                @Override
                public void onNext(MonthDriveInfoResponse monthDriveInfo) {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        mRootView.showMonthDriveInfos(monthDriveInfo);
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
