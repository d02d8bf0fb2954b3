/*
 * Defines the view and model for the vehicle location screen. The model lists fences page by page,
 * turns a latitude and longitude into an address, fetches the vehicle location by accountId, sends
 * and polls control commands and checks service accounting. The view gets the fence page, the
 * address, the location and the accounting result with its CarRemoteServiceItem, and its
 * getVehicleSnapshotData takes no data.
 */
package com.quarero.jmc.core.contract;

import com.quarero.arms.mvp.BaseView;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.response.AddressResponse;
import com.quarero.jmc.core.model.entity.response.CarLocationResponse;
import com.quarero.jmc.core.model.entity.response.EFenceResponse;
import com.quarero.jmc.core.model.entity.response.ServiceAccountingResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResultResponse;

import org.jetbrains.annotations.NotNull;

public interface LocationContract {
    //对于经常使用的关于View接口可以定义在BaseView中
    interface View extends BaseView {
        void getLocationFanceByPage(EFenceResponse data);

        void showAddress(AddressResponse data);

        void getVehicleLocation(CarLocationResponse data);

        void getVehicleSnapshotData();

        void serviceAccountingSuccess(ServiceAccountingResponse data, CarRemoteServiceItem item);
    }

    interface Model {
        void getLocationFanceByPage(int pageNum, int pageSize, BaseResponseCallback<EFenceResponse> callback);

        /**
         * Latitude comes first, then longitude, both as doubles.
         */
        void geoToAddress(double lat, double lng, BaseResponseCallback<AddressResponse> callback);

        /**
         * Keyed by an accountId here, where EFenceContract's method of the same name takes a VIN.
         */
        void getVehicleLocation(String accountId, BaseResponseCallback<CarLocationResponse> callback);

        void requestControl(@NotNull String vin,
                            @NotNull String token,
                            @NotNull String controlCode,
                            @NotNull String controlParams,
                            BaseResponseCallback<VehicleControlResponse> callback);

        void pollingControlResult(@NotNull String requestId,
                                  BaseResponseCallback<VehicleControlResultResponse> callback);

        void serviceAccountingCheck(@NotNull String vin, @NotNull String serviceCode, BaseResponseCallback<ServiceAccountingResponse> callback);
    }
}
