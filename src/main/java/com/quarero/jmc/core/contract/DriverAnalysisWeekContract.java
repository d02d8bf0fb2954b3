/*
 * Defines a view and model for weekly driving analysis. The model fetches per-day drive info and a
 * drive info list for an account over a range of long start and end values, and each is passed to
 * its own view method.
 */
package com.quarero.jmc.core.contract;

import com.quarero.arms.mvp.BaseView;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.response.DayDriveInfoResponse;
import com.quarero.jmc.core.model.entity.response.DriveInfoListResponse;

import org.jetbrains.annotations.NotNull;

public interface DriverAnalysisWeekContract {

    interface View extends BaseView {
        void showDayDriveInfos(DayDriveInfoResponse data);
        void showDriveInfoList(DriveInfoListResponse data);
    }

    interface Model {
        void getDayDriveInfos(@NotNull String account, long startTime, long endTime, BaseResponseCallback<DayDriveInfoResponse> callback);
        void getDriveInfoList(@NotNull String account, long startTime, long endTime, BaseResponseCallback<DriveInfoListResponse> callback);
    }
}
