/*
 * Defines a view and model for recent driving analysis. The model fetches history drive info and
 * the last drive info for an account with no time range, and each response goes to the matching
 * view method.
 */
package com.quarero.jmc.core.contract;

import com.quarero.arms.mvp.BaseView;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.response.HistoryDriveInfoResponse;
import com.quarero.jmc.core.model.entity.response.LastDriveInfoResponse;

import org.jetbrains.annotations.NotNull;

public interface DriverAnalysisRecentlyContract {

    interface View extends BaseView {
        void showHistroyDriveInfo(HistoryDriveInfoResponse data);
        void showLastDriveInfo(LastDriveInfoResponse data);

    }

    interface Model {
        void getHistoryDriveInfo(@NotNull String account, BaseResponseCallback<HistoryDriveInfoResponse> callback);
        void getLastDriveInfo(@NotNull String account, BaseResponseCallback<LastDriveInfoResponse> callback);
    }
}
