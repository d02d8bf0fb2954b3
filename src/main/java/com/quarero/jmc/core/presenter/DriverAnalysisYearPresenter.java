/*
 * Loads per-month drive data for a month range and year-level drive data for one vehicle
 * identifier and passes each to the view. Each method shows loading and gives the model a
 * callback. That callback hides loading, then forwards the response to the view or the error to
 * ExceptionHandler. Nothing is stored between calls.
 */
package com.quarero.jmc.core.presenter;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.arms.mvp.BasePresenter;
import com.quarero.jmc.core.contract.DriverAnalysisYearContract;
import com.quarero.jmc.core.exception.ExceptionHandler;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.response.MonthDriveInfoResponse;
import com.quarero.jmc.core.model.entity.response.YearDriveInfoResponse;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Inject;

@ActivityScope
public class DriverAnalysisYearPresenter extends BasePresenter<DriverAnalysisYearContract.Model, DriverAnalysisYearContract.View> {


    @Inject
    public DriverAnalysisYearPresenter(DriverAnalysisYearContract.Model model, DriverAnalysisYearContract.View rootView, RxErrorHandler handler) {
        super(model, rootView);
    }

    /**
     * When no view is attached nothing is requested; startmonth and endmonth reach the model
     * unchecked.
     */
    public void getMonthDriveInfos(String vin, long startmonth, long endmonth) {
        if (mRootView != null) {
            mRootView.showLoading();
            mModel.getMonthDriveInfos(vin, startmonth, endmonth, new BaseResponseCallback<MonthDriveInfoResponse>() {
                @Override
                public void onNext(MonthDriveInfoResponse driveInfoList) {
                    // The view is read again at callback time; if it is gone the response is
                    // dropped and loading is not hidden.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        mRootView.showMonthDriveInfos(driveInfoList);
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
     * Unlike the month request, the year is passed as a String and handed to the model as is, with
     * no parsing or validation here.
     */
    public void getYearDriveInfo(String vin, String year) {
        if (mRootView != null) {
            mRootView.showLoading();
            mModel.getYearDriveInfo(vin, year, new BaseResponseCallback<YearDriveInfoResponse>() {
                @Override
                public void onNext(YearDriveInfoResponse yearDriveInfo) {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        mRootView.showYearDriveInfo(yearDriveInfo);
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
