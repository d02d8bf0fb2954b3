/*
 * Defines the view and model for ECU diagnosis by VIN and vehicle type. The model lists ECUs into
 * an EcuListResponse and fetches DTC data for one ecuId into an EcuDatasResponse, each through its
 * own callback. On the view side the list goes to getEcusResult, and the DTC data goes to
 * getCarSnapshotResult, whose parameter is an EcuDatasResponse.
 */
package com.quarero.jmc.core.contract;

import com.quarero.arms.mvp.BaseView;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.response.EcuDatasResponse;
import com.quarero.jmc.core.model.entity.response.EcuListResponse;

import org.jetbrains.annotations.NotNull;

public interface AutoDiagnoseContract {
    //对于经常使用的关于View接口可以定义在BaseView中
    interface View extends BaseView {

        void getEcusResult(@NotNull EcuListResponse data);

        void getCarSnapshotResult(@NotNull EcuDatasResponse data);
    }

    interface Model {
        void getEcusbyVehicleModel(@NotNull String vin,
                                   @NotNull String vehicleType,
                                   BaseResponseCallback<EcuListResponse> callback);

        void getVehicleDTCData(@NotNull String vin,
                               @NotNull String ecuId,
                               @NotNull String vehicleType,
                               BaseResponseCallback<EcuDatasResponse> callback);
    }
}
