/*
 * Defines the view and model for remote window control. The model sends a control command, polls
 * its result by requestId and checks service accounting by VIN and service code. The view offers
 * upWindow and dropWindow with no arguments and receives accounting results.
 */
package com.quarero.jmc.core.contract;

import com.quarero.arms.mvp.BaseView;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.response.ServiceAccountingResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResultResponse;

import org.jetbrains.annotations.NotNull;

public interface CarWindowControlContract {

    interface View extends BaseView {
        void serviceAccountingSuccess(ServiceAccountingResponse data, CarRemoteServiceItem item);

        void upWindow();

        void dropWindow();
    }

    interface Model {

        void requestControl(@NotNull String vin,
                            @NotNull String token,
                            @NotNull String controlCode,
                            @NotNull String controlParams,
                            BaseResponseCallback<VehicleControlResponse> callback);

        void pollingControlResult(@NotNull String requestId,
                                  BaseResponseCallback<VehicleControlResultResponse> callback);

        /**
         * Its callback carries no CarRemoteServiceItem, so the caller holds the item that
         * serviceAccountingSuccess pairs with the response.
         */
        void serviceAccountingCheck(@NotNull String vin, @NotNull String serviceCode, BaseResponseCallback<ServiceAccountingResponse> callback);
    }
}
