/*
 * Defines the view and model for remote temperature control. The model sends a control command as
 * VIN, token, code and parameter strings, polls its outcome by requestId, checks service
 * accounting by VIN and service code, and loads the full status snapshot by VIN and token. The
 * view shows that status, a success signal with no data, and an accounting result.
 */
package com.quarero.jmc.core.contract;

import com.quarero.arms.mvp.BaseView;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.response.ServiceAccountingResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResultResponse;
import com.quarero.jmc.core.model.entity.response.VehicleStatusResponse;

import org.jetbrains.annotations.NotNull;

public interface CarTemperatureControlContract {

    interface View extends BaseView {
        void showVehicleStatus(VehicleStatusResponse status);

        void showSucceed();

        /**
         * The model's accounting check returns only a ServiceAccountingResponse, so the caller
         * must keep the CarRemoteServiceItem and pass it here with that result.
         */
        void serviceAccountingSuccess(ServiceAccountingResponse data, CarRemoteServiceItem item);
    }

    interface Model {

        void requestControl(@NotNull String vin,
                            @NotNull String token,
                            @NotNull String controlCode,
                            @NotNull String controlParams,
                            BaseResponseCallback<VehicleControlResponse> callback);


        void pollingControlResult(@NotNull String requestId,
                                  BaseResponseCallback<VehicleControlResultResponse> callback);

        void serviceAccountingCheck(@NotNull String vin, @NotNull String serviceCode, BaseResponseCallback<ServiceAccountingResponse> callback);

        void getVehicleAllSnapshot(@NotNull String vin, @NotNull String token, BaseResponseCallback<VehicleStatusResponse> callback);
    }
}
