/*
 * Defines the view and model for the main screen, the widest contract here. The model loads the
 * full status snapshot by account and VIN, the vehicle list, the location and its address, and the
 * unread message count. It also loads model services, snapshot and DTC data, the T-service
 * creation time and service accounting, and it sends and polls control commands and binds to an
 * MQTT server. Each result comes back through a typed BaseResponseCallback, and several view
 * methods take those response types directly.
 */
package com.quarero.jmc.core.contract;

import com.quarero.arms.mvp.BaseView;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.response.AddressResponse;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.BindMqttServerResponse;
import com.quarero.jmc.core.model.entity.response.CarLocationResponse;
import com.quarero.jmc.core.model.entity.response.CarSnapshotResponse;
import com.quarero.jmc.core.model.entity.response.EcuDatasResponse;
import com.quarero.jmc.core.model.entity.response.MessageUnReadCountResponse;
import com.quarero.jmc.core.model.entity.response.ModelServicesResponse;
import com.quarero.jmc.core.model.entity.response.ServiceAccountingResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResultResponse;
import com.quarero.jmc.core.model.entity.response.VehicleInfo;
import com.quarero.jmc.core.model.entity.response.VehicleListResponse;
import com.quarero.jmc.core.model.entity.response.VehicleStatusResponse;

import org.jetbrains.annotations.NotNull;

public interface MainContract {
    //对于经常使用的关于View接口可以定义在BaseView中
    interface View extends BaseView {
        void showVehicleStatus(VehicleStatusResponse status);

        void getCarSnapshotResult(@NotNull CarSnapshotResponse data);

        void getVehicleLocation(CarLocationResponse data);

        void showAddress(AddressResponse data);

        /**
         * Receives a whole VehicleInfo, though the parameter is named vin.
         */
        void getDefaultVehicle(@NotNull VehicleInfo vin);

        void setMessageUnReadCountIcon(MessageUnReadCountResponse data);

        void showModelServicebyVin(ModelServicesResponse data);

        /**
         * Shares the model request's name but receives the EcuDatasResponse that the DTC request
         * yields.
         */
        void getVehicleDTCData(EcuDatasResponse data);

        void serviceAccountingSuccess(ServiceAccountingResponse data, CarRemoteServiceItem item);
    }

    interface Model {
        void getVehicleAllSnapshot(String accountId,
                                   String VIN,
                                   BaseResponseCallback<VehicleStatusResponse> callback);

        /**
         * Answers with a plain BaseResponse, and no view method takes that type.
         */
        void getTServiceCreatedTime(String VIN,
                                    BaseResponseCallback<BaseResponse> callback);

        void getVehiclesByToken(BaseResponseCallback<VehicleListResponse> callback);

        void requestControl(@NotNull String vin,
                            @NotNull String token,
                            @NotNull String controlCode,
                            @NotNull String controlParams,
                            BaseResponseCallback<VehicleControlResponse> callback);

        void pollingControlResult(@NotNull String requestId,
                                  BaseResponseCallback<VehicleControlResultResponse> callback);

        void getVehicleLocation(String accountId, BaseResponseCallback<CarLocationResponse> callback);

        void geoToAddress(double lat, double lng, BaseResponseCallback<AddressResponse> callback);

        /**
         * Takes a single long value besides the callback, and the count reaches the view through
         * setMessageUnReadCountIcon.
         */
        void getMessageUnReadCount(long value, BaseResponseCallback<MessageUnReadCountResponse> callback);

        /**
         * Takes one string named data, and the ModelServicesResponse goes to
         * showModelServicebyVin.
         */
        void getModelServicebyVin(String data, BaseResponseCallback<ModelServicesResponse> callback);

        void getVehicleSnapshotData(@NotNull String vin, @NotNull String token, @NotNull String snapshotTimes, BaseResponseCallback<CarSnapshotResponse> callback);

        void getVehicleDTCData(@NotNull String vin,
                               @NotNull String ecuId,
                               @NotNull String vehicleType,
                               BaseResponseCallback<EcuDatasResponse> callback);

        void serviceAccountingCheck(@NotNull String vin, @NotNull String serviceCode, BaseResponseCallback<ServiceAccountingResponse> callback);

        /**
         * Takes nothing but the callback, and no view method here accepts a
         * BindMqttServerResponse.
         */
        void bindToMqttServer(BaseResponseCallback<BindMqttServerResponse> callback);
    }
}
