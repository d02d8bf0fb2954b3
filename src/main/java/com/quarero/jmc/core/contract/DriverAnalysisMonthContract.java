/*
 * Defines a view and model for monthly driving analysis. The model fetches per-day and per-month
 * drive info for a token over a range given as long start and end values, and each response goes
 * to its own view method.
 */
package com.quarero.jmc.core.contract;

import com.quarero.arms.mvp.BaseView;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.response.DayDriveInfoResponse;
import com.quarero.jmc.core.model.entity.response.MonthDriveInfoResponse;

import org.jetbrains.annotations.NotNull;

public interface DriverAnalysisMonthContract {

    interface View extends BaseView {
        void showDayDriveInfos(DayDriveInfoResponse data);

        void showMonthDriveInfos(MonthDriveInfoResponse data);
    }

    interface Model {
        void getDayDriveInfos(@NotNull String token,long startTime,long endTime,BaseResponseCallback<DayDriveInfoResponse> callback);

        void getMonthDriveInfos(@NotNull String token, long startTime, long endTime, BaseResponseCallback<MonthDriveInfoResponse> callback);
    }
}
