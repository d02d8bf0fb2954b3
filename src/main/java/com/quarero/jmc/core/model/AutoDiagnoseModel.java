/*
 * Model for self-service diagnosis that fetches fault-code snapshot data for a vehicle and the ECU
 * list for a vehicle model. Both methods build their parameters, hand them to
 * CommonServiceDalegate and return at once, and the results are delivered to the given callback.
 */
package com.quarero.jmc.core.model;

import com.quarero.arms.mvp.BaseModel;
import com.quarero.jmc.core.contract.AutoDiagnoseContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.cache.CommonCache;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.api.service.CommonServiceDalegate;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.model.entity.request.SnapshotRequest;
import com.quarero.jmc.core.model.entity.response.EcuDatasResponse;
import com.quarero.jmc.core.model.entity.response.EcuListResponse;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：自助诊断
 */
public class AutoDiagnoseModel extends BaseModel<ServiceManager, CacheManager> implements AutoDiagnoseContract.Model {
    private CommonServiceDalegate mCommonServiceDalegate;
    private CommonCache mCommonCache;

    public AutoDiagnoseModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
        this.mCommonServiceDalegate = mServiceManager.getCommonServiceDalegate();
        this.mCommonCache = mCacheManager.getCommonCache();
    }

    @Override
    public void getVehicleDTCData(String vin, String sort, String code, BaseResponseCallback<EcuDatasResponse> baseResponseCallback) {
        Map<String, String> params = new HashMap<>();
        // signt carries the current time in epoch milliseconds as a decimal string, so each call
        // sends a fresh value unless two calls fall in the same millisecond.
        params.put("signt", Calendar.getInstance().getTimeInMillis() + "");
        // The body is a SnapshotRequest in which the code argument goes into statusCode, next to
        // vin and sort; the query map holds only signt.
        SnapshotRequest snapshotRequest = new SnapshotRequest();
        snapshotRequest.setVin(vin);
        snapshotRequest.setStatusCode(code);
        snapshotRequest.setSort(sort);
        mCommonServiceDalegate.executePostEntity("vehicle-status/public/dtc/getSnapshot", params, snapshotRequest, baseResponseCallback);
    }

    @Override
    public void getEcusbyVehicleModel(String vin, String vehicleModel, BaseResponseCallback<EcuListResponse> baseResponseCallback) {
        // The ECU lookup is a plain GET with vin and vehicleModel as query parameters and no
        // signt.
        Map<String, String> params = new HashMap<>();
        params.put("vin", vin);
        params.put("vehicleModel", vehicleModel);
        mCommonServiceDalegate.executeGet("meta-data/getEcuByVehicleModel", params, baseResponseCallback);
    }

}
