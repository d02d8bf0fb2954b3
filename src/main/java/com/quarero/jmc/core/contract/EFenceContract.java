/*
 * Defines the view and model for electronic fences. The model creates, updates and deletes fences,
 * lists them a page at a time, switches a fence's status for a user and fetches a vehicle's
 * location by VIN. A fence is given by account, name, remark, a float radius, start and end times
 * as strings, and a Geo point.
 */
package com.quarero.jmc.core.contract;

import android.widget.CheckBox;

import com.quarero.arms.mvp.BaseView;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.Geo;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.CarLocationResponse;
import com.quarero.jmc.core.model.entity.response.EFenceResponse;

import org.jetbrains.annotations.NotNull;

public interface EFenceContract {

    interface View extends BaseView {

        void getLocationFanceByPage(EFenceResponse data);

        /**
         * Besides the reply, the view gets back the CheckBox, int status and list position. The
         * model's updateFanceStatus carries none of these and takes the status as a String, so the
         * caller keeps them.
         */
        void updateFanceStatus(BaseResponse data, CheckBox checkBox, int status, int position);

        void getVehicleLocation(CarLocationResponse data);
    }

    interface Model {
        void newEFanceItem(@NotNull String account, @NotNull String name, @NotNull String remark, float fenceRadius, String startTime, String endTime,
                           Geo geo, BaseResponseCallback<BaseResponse> callback);

        void getLocationFanceByPage(int pageIndex, int pageSize, BaseResponseCallback<EFenceResponse> callback);

        void deleteEFanceItem(@NotNull String locationID, BaseResponseCallback<BaseResponse> callback);

        /**
         * Takes the same fields as newEFanceItem plus the locationID that names the fence to
         * change.
         */
        void updateEFanceItem(@NotNull String locationID, @NotNull String account, @NotNull String name, @NotNull String remark, float fenceRadius, String startTime, String endTime,
                              Geo geo, BaseResponseCallback<BaseResponse> callback);

        void updateFanceStatus(@NotNull String locationID, @NotNull String status, @NotNull String userId, BaseResponseCallback<BaseResponse> callback);

        void getVehicleLocation(@NotNull String vin, BaseResponseCallback<CarLocationResponse> callback);
    }
}
