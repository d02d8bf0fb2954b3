/*
 * Defines a view and model for the vehicle list. The model lists vehicles by token and sets the
 * default vehicle by VIN. The view shows the list and learns of a successful default change with
 * no data.
 */
package com.quarero.jmc.core.contract;

import com.quarero.arms.mvp.BaseView;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.VehicleListResponse;

public interface GetVehiclesContract {
    //对于经常使用的关于View接口可以定义在BaseView中
    interface View extends BaseView {
        void showContent(VehicleListResponse vehicleListResponse);

        void setDefaultVehicleSuccess();
    }

    interface Model {
        void getVehiclesByToken(BaseResponseCallback<VehicleListResponse> callback);

        void setDefaultVehicleByVin(String vin, BaseResponseCallback<BaseResponse> callback);
    }
}
