/*
 * Defines a view and model for sending remote control commands and reading vehicle snapshot data.
 * requestControl takes VIN, token, a control code and its parameters as strings, while
 * pollingControlResult is keyed only by a requestId. Snapshot data is fetched with VIN, token and
 * a snapshotTimes string, and the CarSnapshotResponse reaches the view through
 * getCarSnapshotResult.
 */
package com.quarero.jmc.core.contract;

import com.quarero.arms.mvp.BaseView;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.response.CarSnapshotResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResultResponse;

import org.jetbrains.annotations.NotNull;

public interface AutoQueryContract {
    //对于经常使用的关于View接口可以定义在BaseView中
    interface View extends BaseView {

        /**
         * Takes and returns nothing, unlike the model method of the same name, so the snapshot
         * itself reaches the view only through getCarSnapshotResult.
         */
        void getVehicleSnapshotData();

        void getCarSnapshotResult(@NotNull CarSnapshotResponse data);

    }

    interface Model {
        void requestControl(@NotNull String vin,
                            @NotNull String token,
                            @NotNull String controlCode,
                            @NotNull String controlParams,
                            BaseResponseCallback<VehicleControlResponse> callback);

        void pollingControlResult(@NotNull String requestId,
                                  BaseResponseCallback<VehicleControlResultResponse> callback);

        void getVehicleSnapshotData(@NotNull String vin, @NotNull String token, @NotNull String snapshotTimes, BaseResponseCallback<CarSnapshotResponse> callback);
    }
}
