/*
 * Model for self-service queries that sends vehicle control commands, polls for their outcome and
 * fetches condition snapshots. A command goes out through requestControl, and pollingControlResult
 * asks about it by an operation id. All three calls post an entity body through
 * CommonServiceDalegate and report back only through the callback.
 */
package com.quarero.jmc.core.model;

import com.quarero.arms.mvp.BaseModel;
import com.quarero.jmc.core.contract.AutoQueryContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.cache.CommonCache;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.api.service.CommonServiceDalegate;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.model.entity.request.CarControlRequest;
import com.quarero.jmc.core.model.entity.request.SnapshotRequest;
import com.quarero.jmc.core.model.entity.response.CarSnapshotResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResultResponse;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：自助查询
 */
public class AutoQueryModel extends BaseModel<ServiceManager, CacheManager> implements AutoQueryContract.Model {
    private CommonServiceDalegate mCommonServiceDalegate;
    private CommonCache mCommonCache;

    public AutoQueryModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
        this.mCommonServiceDalegate = mServiceManager.getCommonServiceDalegate();
        this.mCommonCache = mCacheManager.getCommonCache();
    }

    @Override
    public void requestControl(String pin, String vin, String opType, String op, BaseResponseCallback<VehicleControlResponse> baseResponseCallback) {
        // The pin travels as a query parameter, while vin, opType and op go into the
        // CarControlRequest body.
        Map<String, String> params = new HashMap<>();
        params.put("pin", pin);
        CarControlRequest carControlRequest = new CarControlRequest();
        carControlRequest.setOp(op);
        carControlRequest.setOpType(opType);
        carControlRequest.setVin(vin);
        mCommonServiceDalegate.executePostEntity("vehicle-control/public/control/control", params, carControlRequest, baseResponseCallback);
    }

    @Override
    public void pollingControlResult(String operationid,BaseResponseCallback<VehicleControlResultResponse> baseResponseCallback){
        // Only operationid identifies the request; the CarControlRequest body is sent with none of
        // its setters called.
        Map<String, String> params = new HashMap<>();
        params.put("operationid", operationid);
        CarControlRequest carControlRequest = new CarControlRequest();
        mCommonServiceDalegate.executePostEntity("vehicle-control/public/control/polling", params, carControlRequest, baseResponseCallback);
    }

    @Override
    public void getVehicleSnapshotData(String vin, String sort, String code, BaseResponseCallback<CarSnapshotResponse> baseResponseCallback) {
        Map<String, String> params = new HashMap<>();
        // Same request shape as the diagnosis snapshot: signt is the current epoch milliseconds
        // and code becomes statusCode. Only the path differs, condition rather than dtc.
        params.put("signt", Calendar.getInstance().getTimeInMillis() + "");
        SnapshotRequest snapshotRequest = new SnapshotRequest();
        snapshotRequest.setVin(vin);
        snapshotRequest.setStatusCode(code);
        snapshotRequest.setSort(sort);
        mCommonServiceDalegate.executePostEntity("vehicle-status/public/condition/getSnapshot", params, snapshotRequest, baseResponseCallback);
    }

}
