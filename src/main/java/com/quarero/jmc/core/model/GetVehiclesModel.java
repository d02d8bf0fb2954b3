/*
 * Fetches the vehicle list from the getVehiclesByToken endpoint and sets which vehicle is the
 * user's default, both through the shared service delegate. Listing is a GET with no parameters of
 * its own, and setting the default is a POST whose VIN goes in the body map.
 */
package com.quarero.jmc.core.model;

import com.quarero.arms.mvp.BaseModel;
import com.quarero.jmc.core.contract.GetVehiclesContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.cache.CommonCache;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.api.service.CommonServiceDalegate;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.VehicleListResponse;

import java.util.HashMap;
import java.util.Map;

public class GetVehiclesModel extends BaseModel<ServiceManager, CacheManager> implements GetVehiclesContract.Model {


    private CommonServiceDalegate mCommonServiceDalegate;
    private CommonCache mCommonCache;

    public GetVehiclesModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
        mCommonServiceDalegate = mServiceManager.getCommonServiceDalegate();
        mCommonCache = mCacheManager.getCommonCache();
    }

    @Override
    public void getVehiclesByToken(final BaseResponseCallback<VehicleListResponse> response) {
        // A null parameter map is passed, so this call adds no query data of its own.
        mCommonServiceDalegate.executeGet(
                "vehicle-customer/vehicle/getVehiclesByToken",
                null,
                response
        );
    }

    /**
     * 设置用户默认车辆
     */
    @Override
    public void setDefaultVehicleByVin(String vin, final BaseResponseCallback<BaseResponse> response) {
        Map<String, String> map = new HashMap<>();
        map.put("vin", vin);
        // Here the VIN goes in the body map with a null parameter map, the reverse of the EFence
        // status update where the values sit in the parameter map.
        mCommonServiceDalegate.executePostMap(
                "vehicle-customer/vehicleAccRel/setDefaultVehicleAcc",
                null,
                map,
                response
        );
    }
}
