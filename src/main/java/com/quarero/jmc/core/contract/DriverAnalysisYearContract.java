/*
 * Defines a view and model for yearly driving analysis. Monthly drive info is fetched for a range
 * of long start and end values, while year info takes the year as a String, and each response
 * feeds its own view method.
 */
package com.quarero.jmc.core.contract;

import com.quarero.arms.mvp.BaseView;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.response.MonthDriveInfoResponse;
import com.quarero.jmc.core.model.entity.response.YearDriveInfoResponse;

import org.jetbrains.annotations.NotNull;

public interface DriverAnalysisYearContract {

    interface View extends BaseView {
        void showMonthDriveInfos(MonthDriveInfoResponse data);
        void showYearDriveInfo(YearDriveInfoResponse data);

    }

    interface Model {
        void getMonthDriveInfos(@NotNull String account,long startTime,long endTime,BaseResponseCallback<MonthDriveInfoResponse> callback);
        void getYearDriveInfo(@NotNull String account,String year,BaseResponseCallback<YearDriveInfoResponse> callback);
    }
}
